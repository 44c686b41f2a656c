package com.google.firebase.components;

import java.util.Set;

/** What a component's factory may ask for: a() one value, b() the set of an interface. */
public interface e {
  <T> T a(Class<T> anInterface);

  <T> Set<T> b(Class<T> anInterface);
}
