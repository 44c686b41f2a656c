/*
 * Robolectric tests of c's static calls on plain Views: a value passed to c.a(v, s) must come back
 * from c.a(v), c.c must turn from false to true once the view is in an activity's content, and c.b
 * must follow the view's hasOverlappingRendering.
 */
package androidx.core.d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
  private final Context ctx = RuntimeEnvironment.getApplication();

  @Test
  public void transitionNameReadsBack() {
    View v = new View(ctx);
    c.a(v, "hero");
    assertEquals("hero", c.a(v));
  }

  @Test
  public void attachedOnceInActivityWindow() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    View v = new View(activity);
    assertFalse(c.c(v));
    activity.setContentView(v);
    // Runs the posted main-looper work so the view is attached before the second check.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(c.c(v));
  }

  @Test
  public void overlappingRenderingIsTheViews() {
    assertTrue(c.b(new View(ctx)));
    // An anonymous subclass returning false shows the expected result comes from the view's own
    // override.
    assertFalse(c.b(new View(ctx) {
      @Override
      public boolean hasOverlappingRendering() {
        return false;
      }
    }));
  }
}
