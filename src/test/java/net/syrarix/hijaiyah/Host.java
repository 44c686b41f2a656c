package net.syrarix.hijaiyah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import portal.Portal;

/** Plays the host's part for the app's tests: the portal replacement, sounds, the main looper, intents. */
public final class Host {
    private static final List<DataSource> played = new CopyOnWriteArrayList<>();

    public static Portal startPortal() throws IOException {
        return new Portal(Paths.get("stubs/portal/settings.json"), Paths.get("stubs/portal/ads.html"), 0);
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_20190628", Context.MODE_PRIVATE);
    }

    /** Points the app at the portal through its own setting main_url, and lets every sound play for 500 ms. */
    public static void setUp(Portal portal) {
        prefs().edit().putString("main_url", portal.base).commit();
        playSounds();
    }

    public static void playSounds() {
        played.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    /** The raw sound as the host sees it when the app plays it. */
    public static DataSource sound(int rawId) {
        return DataSource.toDataSource("android.resource://net.syrarix.hijaiyah/" + rawId);
    }

    public static DataSource lastSound() {
        return played.get(played.size() - 1);
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until done holds, for background work that posts back to it. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            idleFor(100);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Builds the activity that from started, after checking it is of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
