package com.google.firebase.a;

/** Takes subscriptions to events. */
public interface d {}
