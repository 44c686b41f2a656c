/*
 * a() first maps each provided interface to all components providing it, then walks from every
 * component depth first along those providers, throwing t when a walk meets a component already on
 * its path. A dependency whose interface nobody provides adds no edge here and is not reported.
 */
package com.google.firebase.components;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Refuses components whose dependencies form a cycle. */
final class m {

  static void a(List<b_2<?>> components) {
    Map<Class<?>, Set<b_2<?>>> providers = new HashMap<>();
    for (b_2<?> component : components) {
      for (Class<?> iface : component.a()) {
        providers.computeIfAbsent(iface, k -> new HashSet<>()).add(component);
      }
    }
    // Shared by all roots, so a component explored once is skipped by every later walk.
    Set<b_2<?>> done = new HashSet<>();
    for (b_2<?> component : components) {
      visit(component, providers, new HashSet<>(), done);
    }
  }

  // Depth first: meeting a component that is still on the current path is a cycle.
  private static void visit(b_2<?> component, Map<Class<?>, Set<b_2<?>>> providers,
      Set<b_2<?>> path, Set<b_2<?>> done) {
    if (done.contains(component)) {
      return;
    }
    if (!path.add(component)) {
      throw new t("Dependency cycle detected: " + path);
    }
    for (n dependency : component.b()) {
      // getOrDefault turns a dependency with no provider into an empty loop.
      for (b_2<?> next : providers.getOrDefault(dependency.a(), new HashSet<>())) {
        visit(next, providers, path, done);
      }
    }
    path.remove(component);
    done.add(component);
  }
}
