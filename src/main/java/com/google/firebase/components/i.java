package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Holds one s per component in b, by interface in c for components with g() set, and grouped into
 * sets in d for the rest.
 */
public class i extends a_2 {

  private static final com.google.firebase.c.a_2<Set<Object>> a = l.b();

  private final Map<b_2<?>, s<?>> b = new HashMap<>();
  private final Map<Class<?>, s<?>> c = new HashMap<>();
  private final Map<Class<?>, s<Set<?>>> d = new HashMap<>();
  private final q e;

  public i(
      Executor defaultExecutor,
      Iterable<h> providers,
      b_2<?>... outstandingComponents) {

    e = new q(defaultExecutor);

    List<b_2<?>> components = new ArrayList<>();
    // The executor component is always registered first, under q and both event interfaces.
    components.add(
        b_2.a(e, q.class, com.google.firebase.a.d.class, com.google.firebase.a.c.class));
    for (h provider : providers) {
      components.addAll(provider.getComponents());
    }
    // Null entries in outstandingComponents are skipped rather than registered.
    for (b_2<?> component : outstandingComponents) {
      if (component != null) {
        components.add(component);
      }
    }

    m.a(components);

    // The factory call sits inside the lambda, so no component is built in this loop.
    for (final b_2<?> component : components) {
      b.put(
          component,
          new s<>(() -> component.c().a(new u(component, this))));
    }

    a();
    b();
  }

  // Registers the providers of components with g() set by their interfaces, then checks dependencies.
  private void a() {
    for (Map.Entry<b_2<?>, s<?>> componentEntry : b.entrySet()) {
      b_2<?> component = componentEntry.getKey();
      if (!component.g()) {
        continue;
      }
      s<?> provider = componentEntry.getValue();
      for (Class<?> iface : component.a()) {
        c.put(iface, provider);
      }
    }

    // Runs only after every component with g() set is in c, since the check looks each dependency
    // up there.
    c();
  }

  // Groups the providers of the other components into one set provider per interface.
  private void b() {
    Map<Class<?>, Set<s<?>>> setDependencies = new HashMap<>();
    for (Map.Entry<b_2<?>, s<?>> entry : b.entrySet()) {
      b_2<?> component = entry.getKey();
      if (component.g()) {
        continue;
      }
      s<?> provider = entry.getValue();

      for (Class<?> iface : component.a()) {
        if (!setDependencies.containsKey(iface)) {
          setDependencies.put(iface, new HashSet<s<?>>());
        }
        setDependencies.get(iface).add(provider);
      }
    }

    // Each call builds a new unmodifiable set from every member's a(), and equal values collapse
    // in the HashSet.
    for (Map.Entry<Class<?>, Set<s<?>>> entry : setDependencies.entrySet()) {
      final Set<s<?>> value = entry.getValue();
      d.put(
          entry.getKey(),
          new s<>(
              () -> {
                Set<Object> dependency = new HashSet<>();
                for (s<?> provider : value) {
                  dependency.add(provider.a());
                }
                return Collections.unmodifiableSet(dependency);
              }));
    }
  }

  // Throw if unsatisfied dependencies
  private void c() {
    for (b_2<?> component : b.keySet()) {
      for (n dependency : component.b()) {
        if (dependency.b() && !c.containsKey(dependency.a())) {
          throw new t(
              String.format(
                  "Unsatisfied dependency for component %s: %s", component, dependency.a()));
        }
      }
    }
  }

  public void a(boolean isDefapp) {
    for (Map.Entry<b_2<?>, s<?>> componentEntry : b.entrySet()) {
      b_2<?> component = componentEntry.getKey();
      s<?> provider = componentEntry.getValue();

      // Components with e() set always resolve here, and those with f() set only when isDefapp is
      // true.
      if (component.e() || (component.f() && isDefapp)) {
        provider.a();
      }
    }
    e.a();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> com.google.firebase.c.a_2<T> c(Class<T> anInterface) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(anInterface, "Null interface requested.");
    // Returns null when no component with g() set declared the interface.
    return (com.google.firebase.c.a_2<T>) c.get(anInterface);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> com.google.firebase.c.a_2<Set<T>> d(Class<T> anInterface) {
    s<Set<?>> provider = d.get(anInterface);
    if (provider != null) {
      return (com.google.firebase.c.a_2) provider;
    }

    // Interfaces with no set component get the shared provider a instead of null.
    return (com.google.firebase.c.a_2) a;
  }
}
