// Stand-in for the AdMob SDK, which can't be had here: SMART_BANNER is the banner size the screens use.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
