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
 * Holds one s per component in componentProviders, by interface in valueProviders for components
 * with g() set, and grouped into sets in setProviders for the rest.
 */
public class i extends a_2 {

  private static final com.google.firebase.c.a_2<Set<Object>> EMPTY_SET = l.b();

  private final Map<b_2<?>, s<?>> componentProviders = new HashMap<>();
  private final Map<Class<?>, s<?>> valueProviders = new HashMap<>();
  private final Map<Class<?>, s<Set<?>>> setProviders = new HashMap<>();
  private final q eventBus;

  public i(
      Executor defaultExecutor,
      Iterable<h> providers,
      b_2<?>... outstandingComponents) {

    eventBus = new q(defaultExecutor);

    List<b_2<?>> components = new ArrayList<>();
    // The executor component is always registered first, under q and both event interfaces.
    components.add(
        b_2.a(eventBus, q.class, com.google.firebase.a.d.class, com.google.firebase.a.c.class));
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
      componentProviders.put(
          component,
          new s<>(() -> component.c().a(new u(component, this))));
    }

    registerValueProviders();
    registerSetProviders();
  }

  // Registers the providers of components with g() set by their interfaces, then checks dependencies.
  private void registerValueProviders() {
    for (Map.Entry<b_2<?>, s<?>> componentEntry : componentProviders.entrySet()) {
      b_2<?> component = componentEntry.getKey();
      if (!component.g()) {
        continue;
      }
      s<?> provider = componentEntry.getValue();
      for (Class<?> iface : component.a()) {
        valueProviders.put(iface, provider);
      }
    }

    // Runs only after every component with g() set is in valueProviders, since the check looks each
    // dependency up there.
    checkDependencies();
  }

  // Groups the providers of the other components into one set provider per interface.
  private void registerSetProviders() {
    Map<Class<?>, Set<s<?>>> setDependencies = new HashMap<>();
    for (Map.Entry<b_2<?>, s<?>> entry : componentProviders.entrySet()) {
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
      setProviders.put(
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
  private void checkDependencies() {
    for (b_2<?> component : componentProviders.keySet()) {
      for (n dependency : component.b()) {
        if (dependency.b() && !valueProviders.containsKey(dependency.a())) {
          throw new t(
              String.format(
                  "Unsatisfied dependency for component %s: %s", component, dependency.a()));
        }
      }
    }
  }

  public void a(boolean isDefapp) {
    for (Map.Entry<b_2<?>, s<?>> componentEntry : componentProviders.entrySet()) {
      b_2<?> component = componentEntry.getKey();
      s<?> provider = componentEntry.getValue();

      // Components with e() set always resolve here, and those with f() set only when isDefapp is
      // true.
      if (component.e() || (component.f() && isDefapp)) {
        provider.a();
      }
    }
    eventBus.a();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> com.google.firebase.c.a_2<T> c(Class<T> anInterface) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(
        anInterface, "Null interface requested.");
    // Returns null when no component with g() set declared the interface.
    return (com.google.firebase.c.a_2<T>) valueProviders.get(anInterface);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> com.google.firebase.c.a_2<Set<T>> d(Class<T> anInterface) {
    s<Set<?>> provider = setProviders.get(anInterface);
    if (provider != null) {
      return (com.google.firebase.c.a_2) provider;
    }

    // Interfaces with no set component get the shared provider EMPTY_SET instead of null.
    return (com.google.firebase.c.a_2) EMPTY_SET;
  }
}
