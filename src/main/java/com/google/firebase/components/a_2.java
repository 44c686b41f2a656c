package com.google.firebase.components;

import java.util.Set;

/** Container of components: c() and d() give their providers, a() and b() their values. */
public abstract class a_2 implements e {

  @Override
  public <T> T a(Class<T> anInterface) {
    com.google.firebase.c.a_2<T> provider = c(anInterface);
    return provider == null ? null : provider.a();
  }

  @Override
  public <T> Set<T> b(Class<T> anInterface) {
    return d(anInterface).a();
  }

  public abstract <T> com.google.firebase.c.a_2<T> c(Class<T> anInterface);

  public abstract <T> com.google.firebase.c.a_2<Set<T>> d(Class<T> anInterface);
}
