/*
 * Drives MainMenuActivity directly, with no portal started, to check its banner, its three buttons
 * and its back-button dialog. Each click is checked through the intent Robolectric records as
 * started, then Host.next is given the menu and the screen class expected next. The dialog test
 * reads Robolectric's record of the latest AlertDialog, so each onBackPressed must come before the
 * lookup of that dialog's buttons.
 */
package net.syrarix.hijaiyah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    // Without use_hads the banner is AdMob's; each button opens its screen with the extras it reads.
    @Test
    public void bannerAndButtonsOpenTheScreens() {
        Host.playSounds();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ViewGroup banner = menu.findViewById(R.id.adsLayoutMainmenu);
        // No portal is started in this test, and the AdView here is the stub SDK's empty view.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // Both buttons must carry the same three extras; the expected screen depends on the
        // button: btn_know leads to PiayGk, and btn_question leads to PiayGa.
        for (int button : new int[] {R.id.btn_know, R.id.btn_question}) {
            menu.findViewById(button).performClick();
            // peekNextStartedActivity reads the intent without taking it off Robolectric's queue
            // of started activities.
            Intent intent = shadowOf(menu).peekNextStartedActivity();
            assertEquals("Main", intent.getStringExtra("viewKey"));
            assertEquals("main", intent.getStringExtra("mediaKey"));
            assertEquals("hijaiyah", intent.getStringExtra("gameType"));
            Class<? extends Activity> screen = button == R.id.btn_know ? PiayGk.class : PiayGa.class;
            Host.next(menu, screen);
        }
        // For btn_write only the screen it opens is checked, not its extras.
        menu.findViewById(R.id.btn_write).performClick();
        Host.next(menu, PiayDr.class);
    }

    // Back asks first; "Keluar" closes the menu, "Beri Rating!" opens the store page and stays.
    @Test
    public void exitDialog() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Beri Rating!", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The click's effect is given 10 ms of Host.idleFor before the started intent is read.
        Host.idleFor(10);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A market: link for the app's own package id.
        assertEquals("market://details?id=net.syrarix.hijaiyah", store.getDataString());
        assertFalse(menu.isFinishing());

        // The rating button left the menu open, so a second back press shows a new dialog, which
        // is fetched again.
        menu.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Keluar", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleFor(10);
        assertTrue(menu.isFinishing());
    }
}
