// Stand-in for the AdMob SDK, which can't be had here: an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {}

    public void setAdUnitId(String unitId) {}

    public void loadAd(AdRequest request) {}

    public boolean isLoaded() {
        return false;
    }

    public void show() {}
}
