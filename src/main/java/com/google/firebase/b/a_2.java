/*
 * Maps two checks on the object from d.a(context), one for the SDK code and one global, both read
 * at one timestamp, to one of four c.a_2 results; a() registers the class as the c component,
 * built from the container's Context.
 */
package com.google.firebase.b;

import android.content.Context;

import com.google.firebase.components.n;

public class a_2 implements c {

    private d storage;
    a_2(Context context) { storage = d.a(context); }

    public static com.google.firebase.components.b_2<c> a() {
        return com.google.firebase.components.b_2.a(c.class)
                .a(n.a(Context.class))
                .a(container -> new com.google.firebase.b.a_2(container.a(Context.class)))
                .c();
    }

    @Override
    public c.a_2 a(String sdkCode) {
        long now = System.currentTimeMillis();
        boolean sdkOk = storage.a(sdkCode, now);
        boolean globalOk = storage.a(now);

        if (sdkOk && globalOk) return c.a_2.COMBINED;
        if (globalOk) return c.a_2.GLOBAL;
        if (sdkOk) return c.a_2.SDK;
        return c.a_2.NONE;
    }
}
