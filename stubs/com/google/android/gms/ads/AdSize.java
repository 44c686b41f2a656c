// Stand-in for the AdMob SDK, which can't be had here: g is the banner size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize g = new AdSize();
}
