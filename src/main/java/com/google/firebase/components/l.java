/*
 * b() returns a provider whose every call yields Collections.emptySet().
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

final class l {
  static com.google.firebase.c.a_2<Set<Object>> b() {
    return Collections::emptySet;
  }
}
