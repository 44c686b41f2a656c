/*
 * Plain JUnit tests that build i from component lists and check through c() and d() providers:
 * laziness and memoizing, set collection, null and unknown lookups, refusal of bad dependencies,
 * and eager creation by a(boolean).
 */
package com.google.firebase.components;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class RuntimeTest {
  // Built as FirebaseApp builds it: one registrar, plus a value component (a String here).
  private static i runtime(b_2<?>... components) {
    return new i(Runnable::run, Collections.singletonList(() -> Arrays.asList(components)),
        b_2.a("ctx", String.class));
  }

  @Test
  public void valueIsLazyMemoizedAndGetsItsDependency() {
    AtomicInteger made = new AtomicInteger();
    i r = runtime(b_2.a(CharSequence.class).a(n.a(String.class))
        .a(x -> "got " + x.a(String.class) + made.incrementAndGet()).c());
    assertEquals(0, made.get());
    CharSequence first = r.c(CharSequence.class).a();
    assertEquals("got ctx1", first);
    // Same instance plus a count still of 1 show the second lookup reuses the first value.
    assertSame(first, r.c(CharSequence.class).a());
    assertEquals(1, made.get());
  }

  @Test
  public void setMembersComeBackTogether() {
    i r = runtime(b_2.a(Number.class).e().a(x -> 1).c(), b_2.a(Number.class).e().a(x -> 2).c());
    assertEquals(new HashSet<>(Arrays.asList(1, 2)), r.d(Number.class).a());
    // An interface with no set members yields an empty set, not null.
    assertTrue(r.d(Long.class).a().isEmpty());
  }

  @Test
  public void undeclaredOrNullInterface() {
    i r = runtime();
    assertNull(r.c(Long.class));
    // Null is refused with this message, while an unknown interface above just gives null.
    NullPointerException e = assertThrows(NullPointerException.class, () -> r.c(null));
    assertEquals("Null interface requested.", e.getMessage());
  }

  @Test
  public void badDependenciesAreRefused() {
    t missing = assertThrows(t.class,
        () -> runtime(b_2.a(Number.class).a(n.a(Long.class)).a(x -> 1).c()));
    assertTrue(missing.getMessage().startsWith("Unsatisfied dependency for component"));
    // Number and CharSequence require each other, a cycle, also refused at construction.
    assertThrows(t.class, () -> runtime(
        b_2.a(Number.class).a(n.a(CharSequence.class)).a(x -> 1).c(),
        b_2.a(CharSequence.class).a(n.a(Number.class)).a(x -> "a").c()));
    // No dependency is declared but the factory reads String, so the failure comes only when the
    // value is first asked for.
    i r = runtime(b_2.a(Number.class).a(x -> x.a(String.class).length()).c());
    assertThrows(t.class, () -> r.c(Number.class).a());
  }

  @Test
  public void eagerComponentsFollowTheApp() {
    Set<String> made = new HashSet<>();
    b_2<?>[] cs = {
      b_2.a(Integer.class).b().a(x -> made.add("always") ? 1 : 0).c(),
      b_2.a(Long.class).d().a(x -> made.add("default") ? 1L : 0L).c(),
      b_2.a(Short.class).a(x -> made.add("lazy") ? (short) 1 : 0).c()};
    // a(true) creates the b() and d() components but not the lazy Short; a(false) below creates
    // only the b() one.
    runtime(cs).a(true);
    assertEquals(new HashSet<>(Arrays.asList("always", "default")), made);
    made.clear();
    runtime(cs).a(false);
    assertEquals(Collections.singleton("always"), made);
  }
}
