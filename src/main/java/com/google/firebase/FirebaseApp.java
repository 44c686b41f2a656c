/*
 * initializeApp creates at most one instance under the class lock and returns it on every later
 * call. The constructor hands i a direct executor (Runnable::run), one registrar returning two
 * components, and the Context as a value component, then calls a(true).
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.b_2;
import com.google.firebase.components.i;

import java.util.Arrays;
import java.util.Collections;

/** Starts the component runtime once, with the heartbeat and user-agent components. */
public class FirebaseApp {

    private static FirebaseApp instance;

    private final i components;

    private FirebaseApp(Context context) {
        components = new i(Runnable::run,
                Collections.singletonList(() -> Arrays.asList(
                        com.google.firebase.b.a_2.a(), com.google.firebase.e.b_2.b())),
                b_2.a(context, Context.class));
        components.a(true);
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            // Keeps the application context, so a caller passing an Activity does not have that
            // Activity held by the static instance.
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }
}
