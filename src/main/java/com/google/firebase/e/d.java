package com.google.firebase.e;

import java.util.HashSet;
import java.util.Set;

/** The global registry of library versions. */
public class d {
  private static final d a = new d();
  private final Set<f> b = new HashSet<>();

  public static d b() {
    return a;
  }

  public Set<f> a() {
    return b;
  }
}
