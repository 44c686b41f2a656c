package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A component: the interfaces it provides (a()), its dependencies (b()) and its factory (c()). It
 * is created always eagerly (e()), eagerly in the default app (f()) or lazily; g() tells a value
 * component from a set member.
 */
public final class b_2<T> {
  private final Set<Class<? super T>> interfaces;
  private final Set<n> dependencies;
  private final g<T> factory;
  private final int instantiation;
  private final boolean value;

  private b_2(Set<Class<? super T>> interfaces, Set<n> dependencies, g<T> factory,
      int instantiation, boolean value) {
    this.interfaces = Collections.unmodifiableSet(interfaces);
    this.dependencies = Collections.unmodifiableSet(dependencies);
    this.factory = factory;
    this.instantiation = instantiation;
    this.value = value;
  }

  public static <T> a_3<T> a(Class<T> anInterface) {
    return new a_3<>(anInterface);
  }

  // A value component that provides the given instance.
  @SafeVarargs
  public static <T> b_2<T> a(T instance, Class<T> anInterface, Class<? super T>... more) {
    a_3<T> builder = new a_3<>(anInterface);
    builder.interfaces.addAll(Arrays.asList(more));
    return builder.a(container -> instance).c();
  }

  public Set<Class<? super T>> a() {
    return interfaces;
  }

  public Set<n> b() {
    return dependencies;
  }

  public g<T> c() {
    return factory;
  }

  public boolean e() {
    return instantiation == 1;
  }

  public boolean f() {
    return instantiation == 2;
  }

  public boolean g() {
    return value;
  }

  @Override
  public String toString() {
    return "Component" + interfaces;
  }

  public static final class a_3<T> {
    private final Set<Class<? super T>> interfaces = new HashSet<>();
    private final Set<n> dependencies = new HashSet<>();
    private g<T> factory;
    private int instantiation = 0;
    private boolean value = true;

    private a_3(Class<T> anInterface) {
      interfaces.add(anInterface);
    }

    public a_3<T> a(n dependency) {
      dependencies.add(dependency);
      return this;
    }

    public a_3<T> a(g<T> factory) {
      this.factory = factory;
      return this;
    }

    // Created when the runtime starts, whichever app it is.
    public a_3<T> b() {
      instantiation = 1;
      return this;
    }

    // Created when the default app's runtime starts.
    public a_3<T> d() {
      instantiation = 2;
      return this;
    }

    // A member of the set of its interfaces rather than their value.
    public a_3<T> e() {
      value = false;
      return this;
    }

    public b_2<T> c() {
      return new b_2<>(new HashSet<>(interfaces), new HashSet<>(dependencies), factory,
          instantiation, value);
    }
  }
}
