package com.google.firebase.b;

/** Which heartbeats are due for an SDK. */
public interface c {

    enum a_2 {
        NONE,
        SDK,
        GLOBAL,
        COMBINED
    }

    a_2 a(String sdkCode);
}
