package com.google.firebase.components;

/** A dependency of a component: a() its interface, b() whether it is required. */
public final class n {
  private final Class<?> anInterface;
  private final boolean required;

  private n(Class<?> anInterface, boolean required) {
    this.anInterface = anInterface;
    this.required = required;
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
    return anInterface;
  }

  public boolean b() {
    return required;
  }
}
