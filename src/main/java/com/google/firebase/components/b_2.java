package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A component: the interfaces it provides (a), its dependencies (b) and its factory (c). It is
 * created always eagerly (e), eagerly in the default app (f) or lazily; g() tells a value
 * component from a set member.
 */
public final class b_2<T> {
  private final Set<Class<? super T>> a;
  private final Set<n> b;
  private final g<T> c;
  private final int d;
  private final boolean e;

  private b_2(Set<Class<? super T>> interfaces, Set<n> dependencies, g<T> factory,
      int instantiation, boolean value) {
    a = Collections.unmodifiableSet(interfaces);
    b = Collections.unmodifiableSet(dependencies);
    c = factory;
    d = instantiation;
    e = value;
  }

  public static <T> a_3<T> a(Class<T> anInterface) {
    return new a_3<>(anInterface);
  }

  // A value component that provides the given instance.
  @SafeVarargs
  public static <T> b_2<T> a(T instance, Class<T> anInterface, Class<? super T>... more) {
    a_3<T> builder = new a_3<>(anInterface);
    builder.a.addAll(Arrays.asList(more));
    return builder.a(container -> instance).c();
  }

  public Set<Class<? super T>> a() {
    return a;
  }

  public Set<n> b() {
    return b;
  }

  public g<T> c() {
    return c;
  }

  public boolean e() {
    return d == 1;
  }

  public boolean f() {
    return d == 2;
  }

  public boolean g() {
    return e;
  }

  @Override
  public String toString() {
    return "Component" + a;
  }

  public static final class a_3<T> {
    private final Set<Class<? super T>> a = new HashSet<>();
    private final Set<n> b = new HashSet<>();
    private g<T> c;
    private int d = 0;
    private boolean e = true;

    private a_3(Class<T> anInterface) {
      a.add(anInterface);
    }

    public a_3<T> a(n dependency) {
      b.add(dependency);
      return this;
    }

    public a_3<T> a(g<T> factory) {
      c = factory;
      return this;
    }

    // Created when the runtime starts, whichever app it is.
    public a_3<T> b() {
      d = 1;
      return this;
    }

    // Created when the default app's runtime starts.
    public a_3<T> d() {
      d = 2;
      return this;
    }

    // A member of the set of its interfaces rather than their value.
    public a_3<T> e() {
      e = false;
      return this;
    }

    public b_2<T> c() {
      return new b_2<>(new HashSet<>(a), new HashSet<>(b), c, d, e);
    }
  }
}
