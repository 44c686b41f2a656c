// Stand-in for the AdMob SDK, which can't be had here: an empty banner view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {}

    public void setAdUnitId(String unitId) {}

    public void loadAd(AdRequest request) {}

    public void destroy() {}
}
