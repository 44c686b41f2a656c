// Stand-in for the AdMob SDK, which can't be had here: an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String unitId;

    public InterstitialAd(Context context) {}

    // unit id
    public void a(String unitId) {
        this.unitId = unitId;
    }

    // load
    public void a(AdRequest request) {}

    // is loaded
    public boolean a() {
        return false;
    }

    // show
    public void b() {}
}
