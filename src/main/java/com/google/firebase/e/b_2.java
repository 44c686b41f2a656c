/*
 * Builds a user agent string from f entries, each written as a(), a slash and b(), with single
 * spaces between entries. The part from the container's set of f is fixed once in the constructor,
 * while a() appends the registry's entries on every call.
 */
package com.google.firebase.e;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

public class b_2 implements h {
  private final String userAgent;
  private final d registry;

  b_2(Set<f> infos, d registry) {
    userAgent = toUserAgent(infos);
    this.registry = registry;
  }

  // Joins the two parts of each entry with '/' and the entries with spaces
  private static String toUserAgent(Set<f> infos) {
    StringBuilder builder = new StringBuilder();
    Iterator<f> it = infos.iterator();
    while (it.hasNext()) {
      f info = it.next();
      builder.append(info.a());
      builder.append('/');
      builder.append(info.b());
      // A space goes in only when another entry follows, so entries ("x","1") and ("y","2") give
      // "x/1 y/2" with no trailing space.
      if (it.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  public static com.google.firebase.components.b_2<h> b() {
    return com.google.firebase.components.b_2.a(h.class)
        .a(n.b(f.class))
        .a(
            container ->
                new b_2(
                    container.b(f.class), d.b()))
        .c();
  }

  @Override
  public String a() {
    Set<f> registered = registry.a();

    // An empty registry adds nothing, so no trailing space is appended either.
    return registered.isEmpty()
        ? userAgent : userAgent + " " + toUserAgent(registry.a());
  }

}
