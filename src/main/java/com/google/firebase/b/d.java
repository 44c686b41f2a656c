package com.google.firebase.b;

import android.content.Context;
import android.content.SharedPreferences;

/** Heartbeat storage: the last heartbeat time of each SDK and the global one. */
class d {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String GLOBAL = "fire-global";

    private final SharedPreferences prefs;

    private d(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    static d a(Context context) {
        return new d(context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE));
    }

    // True, and the time recorded, when the SDK had no heartbeat in the last 24 hours.
    synchronized boolean a(String sdkCode, long millis) {
        if (millis - prefs.getLong(sdkCode, -DAY) >= DAY) {
            prefs.edit().putLong(sdkCode, millis).apply();
            return true;
        }
        return false;
    }

    boolean a(long millis) {
        return a(GLOBAL, millis);
    }
}
