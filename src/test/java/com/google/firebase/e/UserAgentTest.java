/*
 * Builds i from the user-agent component plus one f set member per name and version pair, then
 * reads the string that h publishes.
 */
package com.google.firebase.e;

import static org.junit.Assert.*;

import com.google.firebase.components.b_2;
import com.google.firebase.components.i;
import java.util.*;
import org.junit.Test;

public class UserAgentTest {
  private static String userAgent(String... nameVersion) {
    List<b_2<?>> cs = new ArrayList<>();
    cs.add(com.google.firebase.e.b_2.b());
    for (int k = 0; k < nameVersion.length; k += 2) {
      f lib = new f(nameVersion[k], nameVersion[k + 1]);
      cs.add(b_2.a(f.class).e().a(x -> lib).c());
    }
    i r = new i(Runnable::run, Collections.singletonList(() -> cs));
    r.a(true);
    return r.c(h.class).a().a();
  }

  @Test
  public void joinsLibraryVersions() {
    String ua = userAgent("x", "1", "y", "2");
    // Set order is not fixed, so both orders are accepted; with no libraries the string is empty.
    assertTrue(ua, ua.equals("x/1 y/2") || ua.equals("y/2 x/1"));
    assertEquals("", userAgent());
  }
}
