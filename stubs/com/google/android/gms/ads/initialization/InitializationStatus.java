// Stand-in for the AdMob SDK, which can't be had here: the status handed to the init listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
