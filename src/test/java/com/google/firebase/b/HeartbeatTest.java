/*
 * Builds i with only the heartbeat component and the application Context, then asks the c service
 * about two SDK codes in a row.
 */
package com.google.firebase.b;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.google.firebase.components.b_2;
import com.google.firebase.components.i;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
  @Test
  public void firstCombinedThenNoneThenSdk() {
    i r = new i(Runnable::run, Collections.singletonList(() -> Collections.singletonList(a_2.a())),
        b_2.a(RuntimeEnvironment.getApplication(), Context.class));
    r.a(true);
    c beat = r.c(c.class).a();
    // Order matters: sdk-1 first gets COMBINED, asked again at once gets NONE, and sdk-2
    // afterwards gets SDK only.
    assertEquals(c.a_2.COMBINED, beat.a("sdk-1"));
    assertEquals(c.a_2.NONE, beat.a("sdk-1"));
    assertEquals(c.a_2.SDK, beat.a("sdk-2"));
  }
}
