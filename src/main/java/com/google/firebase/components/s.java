package com.google.firebase.components;

/** Asks its provider once, on first use, and keeps the value. */
class s<T> implements com.google.firebase.c.a_2<T> {
  private com.google.firebase.c.a_2<T> provider;
  private volatile T value;

  s(com.google.firebase.c.a_2<T> provider) {
    this.provider = provider;
  }

  @Override
  public T a() {
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          value = provider.a();
        }
      }
    }
    return value;
  }
}
