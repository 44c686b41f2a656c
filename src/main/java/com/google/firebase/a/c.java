package com.google.firebase.a;

/** Publishes events to their subscribers. */
public interface c {}
