package net.syrarix.hijaiyah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    static Intent fromMainMenu(Class<?> screen) {
        return new Intent().setClassName("net.syrarix.hijaiyah", screen.getName())
                .putExtra("viewKey", "Main").putExtra("mediaKey", "main").putExtra("gameType", "hijaiyah");
    }

    // All letters fit the screen's width; a tapped letter plays its own sound; the back button closes the screen.
    @Test
    public void tappedLetterPlaysItsSound() {
        Host.playSounds();
        PiayGk letters = Robolectric.buildActivity(PiayGk.class, fromMainMenu(PiayGk.class)).setup().get();
        ViewGroup grid = (ViewGroup) letters.findViewById(R.id.alif).getParent();
        int windowWidth = letters.getWindow().getDecorView().getWidth();
        assertEquals(30, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertTrue("letter " + i + " beyond the screen", grid.getChildAt(i).getRight() <= windowWidth);
        }
        letters.findViewById(R.id.ba).performClick();
        assertEquals(Host.sound(R.raw.ba), Host.lastSound());
        letters.findViewById(R.id.lamalif).performClick();
        assertEquals(Host.sound(R.raw.lamalif), Host.lastSound());

        letters.action_back(null);
        assertTrue(letters.isFinishing());

        // Opened with an empty view key, the screen has no layout, yet it opens and closes.
        Robolectric.buildActivity(PiayGk.class, fromMainMenu(PiayGk.class).putExtra("viewKey", "")).setup().destroy();
    }
}
