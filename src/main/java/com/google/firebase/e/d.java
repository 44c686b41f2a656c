/*
 * One shared instance, reached through b(); a() hands out its live version set, not a copy.
 */
package com.google.firebase.e;

import java.util.HashSet;
import java.util.Set;

/** The global registry of library versions. */
public class d {
  private static final d INSTANCE = new d();
  private final Set<f> versions = new HashSet<>();

  public static d b() {
    return INSTANCE;
  }

  public Set<f> a() {
    return versions;
  }
}
