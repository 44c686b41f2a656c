/*
 * Tests PiayDr's tracing screen with Robolectric's native graphics, so bitmaps hold real pixels
 * that sameAs can compare. shows(n) loads template n's thumbnail and image from the app's assets
 * and compares them with the ImageView and with the drawing view's background. touch sends built
 * MotionEvents with a down time of 0 and the current uptime as the event time.
 */
package net.syrarix.hijaiyah;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;

import net.syrarix.hijaiyah.widget.DrawingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WritingTest {
    /**
     * Each test assigns this before shows or canvas are called.
     */
    private PiayDr writing;

    private boolean shows(int template) throws IOException {
        Bitmap thumb = BitmapFactory.decodeStream(writing.getAssets().open("tmb/tmb" + template + ".png"));
        Bitmap image = BitmapFactory.decodeStream(writing.getAssets().open("tplt/img" + template + ".png"));
        ImageView shown = writing.findViewById(R.id.curimage);
        return thumb.sameAs(((BitmapDrawable) shown.getDrawable()).getBitmap()) && image.sameAs(canvas().background);
    }

    /**
     * The view is looked up on every call, so after a clear the test reads whatever view the
     * canvas then holds.
     */
    private DrawingView canvas() {
        return (DrawingView) ((ViewGroup) writing.findViewById(R.id.canvas)).getChildAt(0);
    }

    private void touch(DrawingView view, int action, float x, float y) {
        // The last argument is the meta state; 0 means no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    // Templates 1..29 step and wrap with their thumbnails.
    @Test
    public void templatesStepAndWrap() throws IOException {
        writing = Robolectric.buildActivity(PiayDr.class).setup().get();
        assertTrue(shows(1));
        // Back from the first template does not wrap; it stays on 1.
        writing.findViewById(R.id.back).performClick();
        assertTrue(shows(1));
        writing.findViewById(R.id.next).performClick();
        assertTrue(shows(2));
        // Twenty-seven more clicks move it from template 2 to template 29.
        for (int i = 2; i < 29; i++) {
            writing.findViewById(R.id.next).performClick();
        }
        assertTrue(shows(29));
        writing.findViewById(R.id.next).performClick();
        assertTrue(shows(1));
    }

    // A finger stroke changes the canvas' pixels, thinner when faster; clear brings back the clean template.
    @Test
    public void strokesDrawAndClearWipes() {
        writing = Robolectric.buildActivity(PiayDr.class).setup().get();
        DrawingView view = canvas();
        // The copy is a separate bitmap, so strokes drawn into view.bitmap later leave this
        // snapshot as it was.
        Bitmap clean = view.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        touch(view, MotionEvent.ACTION_DOWN, 20, 20);
        touch(view, MotionEvent.ACTION_MOVE, 25, 20);
        // The first move covers 5 pixels and the next covers 75 in about the same time, so the
        // second is faster and must leave a smaller radius.
        float slow = view.radius;
        touch(view, MotionEvent.ACTION_MOVE, 100, 20);
        assertTrue(view.radius < slow);
        touch(view, MotionEvent.ACTION_UP, 100, 20);
        assertFalse(clean.sameAs(view.bitmap));

        writing.clear(null);
        Host.idleFor(100);
        // canvas() is called again rather than reusing view, so the check holds whether clear
        // redraws the old view or puts in a new one.
        assertTrue(clean.sameAs(canvas().bitmap));
    }
}
