package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/** The container one component's factory sees: only the interfaces it declared as dependencies. */
final class u extends a_2 {
  private final Set<Class<?>> a = new HashSet<>();
  private final a_2 b;

  u(b_2<?> component, a_2 container) {
    for (n dependency : component.b()) {
      a.add(dependency.a());
    }
    b = container;
  }

  @Override
  public <T> com.google.firebase.c.a_2<T> c(Class<T> anInterface) {
    return b.c(f(anInterface));
  }

  @Override
  public <T> com.google.firebase.c.a_2<Set<T>> d(Class<T> anInterface) {
    return b.d(f(anInterface));
  }

  private <T> Class<T> f(Class<T> anInterface) {
    if (!a.contains(anInterface)) {
      throw new t("Attempting to request an undeclared dependency " + anInterface + ".");
    }
    return anInterface;
  }
}
