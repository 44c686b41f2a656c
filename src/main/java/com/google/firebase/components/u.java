/*
 * The constructor records only the interfaces of the component's dependencies; both provider
 * lookups pass through checkDeclared before delegating, and a_2's a() and b() call those lookups,
 * so every request is checked.
 */
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/** The container one component's factory sees: only the interfaces it declared as dependencies. */
final class u extends a_2 {
  private final Set<Class<?>> allowed = new HashSet<>();
  private final a_2 container;

  u(b_2<?> component, a_2 container) {
    for (n dependency : component.b()) {
      allowed.add(dependency.a());
    }
    this.container = container;
  }

  @Override
  public <T> com.google.firebase.c.a_2<T> c(Class<T> anInterface) {
    return container.c(checkDeclared(anInterface));
  }

  @Override
  public <T> com.google.firebase.c.a_2<Set<T>> d(Class<T> anInterface) {
    return container.d(checkDeclared(anInterface));
  }

  private <T> Class<T> checkDeclared(Class<T> anInterface) {
    // A dependency declared as a set (n.b) still permits a single-value lookup, because only its
    // interface is recorded.
    if (!allowed.contains(anInterface)) {
      throw new t("Attempting to request an undeclared dependency " + anInterface + ".");
    }
    return anInterface;
  }
}
