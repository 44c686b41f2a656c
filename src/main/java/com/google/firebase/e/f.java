package com.google.firebase.e;

/** A library version: a() its name, b() its version. */
public final class f {
  private final String a;
  private final String b;

  public f(String name, String version) {
    a = name;
    b = version;
  }

  public String a() {
    return a;
  }

  public String b() {
    return b;
  }
}
