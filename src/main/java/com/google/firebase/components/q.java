package com.google.firebase.components;

import java.util.concurrent.Executor;

/** The event bus; events are delivered on its executor once a() starts publishing. */
class q implements com.google.firebase.a.d, com.google.firebase.a.c {
  private final Executor a;
  private boolean b;

  q(Executor defaultExecutor) {
    a = defaultExecutor;
  }

  void a() {
    b = true;
  }
}
