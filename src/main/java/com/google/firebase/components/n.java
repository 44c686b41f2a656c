package com.google.firebase.components;

/** A dependency of a component: a() its interface, b() whether it is required. */
public final class n {
  private final Class<?> a;
  private final boolean b;

  private n(Class<?> anInterface, boolean required) {
    a = anInterface;
    b = required;
  }

  // A required value of the interface.
  public static n a(Class<?> anInterface) {
    return new n(anInterface, true);
  }

  // The set of the interface, possibly empty.
  public static n b(Class<?> anInterface) {
    return new n(anInterface, false);
  }

  public Class<?> a() {
    return a;
  }

  public boolean b() {
    return b;
  }
}
