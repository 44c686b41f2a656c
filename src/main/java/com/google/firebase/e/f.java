package com.google.firebase.e;

/** A library version: a() its name, b() its version. */
public final class f {
  private final String name;
  private final String version;

  public f(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public String a() {
    return name;
  }

  public String b() {
    return version;
  }
}
