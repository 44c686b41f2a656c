package com.google.firebase.components;

import java.util.concurrent.Executor;

/** The event bus; events are delivered on its executor once a() starts publishing. */
class q implements com.google.firebase.a.d, com.google.firebase.a.c {
  private final Executor executor;
  private boolean publishing;

  q(Executor defaultExecutor) {
    executor = defaultExecutor;
  }

  void a() {
    publishing = true;
  }
}
