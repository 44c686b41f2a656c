package com.google.firebase.components;

/** Asks its provider once, on first use, and keeps the value. */
class s<T> implements com.google.firebase.c.a_2<T> {
  private com.google.firebase.c.a_2<T> a;
  private volatile T b;

  s(com.google.firebase.c.a_2<T> provider) {
    a = provider;
  }

  @Override
  public T a() {
    if (b == null) {
      synchronized (this) {
        if (b == null) {
          b = a.a();
        }
      }
    }
    return b;
  }
}
