// Stand-in for Play services' precondition helper, which can't be had here.
package com.google.android.gms.common.internal;

public final class q {
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
