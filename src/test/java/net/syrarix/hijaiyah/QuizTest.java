/*
 * Plays through PiayGa's listening quiz, judging it by the last sound Robolectric's media player
 * was given. letterViewOf maps a played sound back to a letter's view id by searching the map
 * LetterResourceMap builds, so the test learns which letter was asked without reading the quiz's
 * state. The Host.idleFor steps sit between prompt, letter, feedback and next question, and their
 * lengths decide which sound is last at each assertion.
 */
package net.syrarix.hijaiyah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;

import net.syrarix.hijaiyah.util.LetterResourceMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Map keys are view ids written as decimal strings, and values are raw sound ids; the first
     * entry whose sound matches is returned, and a sound matching none fails the test.
     */
    private static int letterViewOf(DataSource sound) {
        ContentValues letters = new LetterResourceMap().buildLetterMap(0);
        for (String view : letters.keySet()) {
            if (Host.sound(letters.getAsInteger(view)).equals(sound)) {
                return Integer.parseInt(view);
            }
        }
        throw new AssertionError("not a letter: " + sound);
    }

    // Prompt then letter; taps while they play are ignored; a wrong tap repeats the letter, a right one asks anew.
    @Test
    public void answersAreJudgedByTheAskedLetter() {
        Host.playSounds();
        PiayGa quiz = Robolectric.buildActivity(PiayGa.class, LettersTest.fromMainMenu(PiayGa.class)).setup().get();
        Host.idleFor(1200);
        assertEquals(Host.sound(R.raw.ask_where_alfa), Host.lastSound());
        Host.idleFor(500);
        DataSource asked = Host.lastSound();
        int right = letterViewOf(asked);
        // Any other letter counts as wrong: alif, or ba when alif is the asked one.
        int wrong = right == R.id.alif ? R.id.ba : R.id.alif;

        // This tap comes before the 500 ms pause, while the asked letter still plays, so the last
        // sound stays the asked one.
        quiz.findViewById(wrong).performClick();
        assertEquals(asked, Host.lastSound());
        Host.idleFor(500);

        // After the pause the same wrong tap is judged: the wrong-answer sound plays, btn_wrong
        // shows, and 1000 ms later the asked letter is played again.
        quiz.findViewById(wrong).performClick();
        assertEquals(Host.sound(R.raw.op_id_wrong), Host.lastSound());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btn_wrong).getVisibility());
        Host.idleFor(1000);
        assertEquals(asked, Host.lastSound());
        Host.idleFor(500);

        quiz.findViewById(right).performClick();
        assertEquals(Host.sound(R.raw.op_id_right), Host.lastSound());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btn_correct).getVisibility());
        Host.idleFor(500);
        // Half a second after a right answer the mark is hidden; half a second more and a
        // different letter has played, which letterViewOf must still recognise, so its result is
        // only used as a check.
        assertEquals(View.GONE, quiz.findViewById(R.id.btn_correct).getVisibility());
        Host.idleFor(500);
        assertNotEquals(asked, Host.lastSound());
        letterViewOf(Host.lastSound());

        quiz.action_back(null);
        assertTrue(quiz.isFinishing());
    }

    // A quiz opened with an empty view key has no layout, and so asks nothing.
    @Test
    public void quizWithoutLayoutAsksNothing() {
        // Any sound handed to the media player throws, so the test passes only if setup and the
        // 1200 ms idle play nothing; that is the span after which the other test heard the prompt.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            throw new AssertionError("played " + source);
        });
        Robolectric.buildActivity(PiayGa.class, LettersTest.fromMainMenu(PiayGa.class).putExtra("viewKey", "")).setup();
        Host.idleFor(1200);
    }
}
