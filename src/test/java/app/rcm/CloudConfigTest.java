/*
 * Robolectric tests that start the Landing activity, point it through main_url at a local server,
 * and read Host.prefs() afterwards. The first test uses a Portal from Host.startPortal() and
 * records its requests; the second uses a bare HttpServer that refuses, declines or vanishes.
 */
package app.rcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import net.syrarix.hijaiyah.Host;
import net.syrarix.hijaiyah.Landing;
import net.syrarix.hijaiyah.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import portal.Portal;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigTest {

    /**
     * Builds Landing through setup, idles until it queues a launch, and asserts that launch is
     * MainMenuActivity; getNextStartedActivity consumes the intent, so every call checks a fresh
     * start.
     */
    private static Landing openMainMenu() throws InterruptedException {
        Landing landing = Robolectric.buildActivity(Landing.class).setup().get();
        Host.idleUntil(() -> shadowOf(landing).peekNextStartedActivity() != null);
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        return landing;
    }

    // The first start posts the app's values and stores the typed settings; a second one inside the interval
    // sends nothing and counts a hit.
    @Test
    public void firstStartFetchesThenCacheServes() throws Exception {
        Portal portal = Host.startPortal();
        // Must precede the first start so the fetch goes to this portal.
        Host.setUp(portal);
        openMainMenu();
        assertEquals("https://portal.example/api/v1/", AppConfig.apiBaseUrl);
        // Comparing the whole body also fixes key order: vcode, acode, first (100 on this first
        // run) and hitcount.
        assertEquals("POST /get_setting {\"vcode\":\"20190628\",\"acode\":\"1\",\"first\":100,\"hitcount\":1}",
                portal.requests.get(0));
        SharedPreferences prefs = Host.prefs();
        assertEquals(portal.base + "ads", prefs.getString("hads_url", null));
        assertEquals(1L, prefs.getLong("cloud_config_interval", 0));
        assertEquals(2, prefs.getInt("sample_int", 0));
        assertTrue(prefs.getBoolean("use_hads", false));
        assertTrue(prefs.getBoolean("hash_cloud_config", false));
        // hit_count is 0 right after a fetch, so the cached start below raises it to 1.
        assertEquals(0, prefs.getInt("hit_count", -1));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("net.syrarix.hijaiyah_2019.1.0.0628"));

        openMainMenu();
        assertEquals(1, portal.requests.size());
        assertEquals(1, prefs.getInt("hit_count", -1));

        // Once cloud_config_interval (1 day) has passed, the next start asks again, no longer as a first run.
        prefs.edit().putLong("last_cloud_config", System.currentTimeMillis() / 1000 - 86400).commit();
        // last_cloud_config is in seconds: now/1000 minus 86400 sets it exactly one 1-day interval
        // back, so this start fetches again.
        openMainMenu();
        assertEquals("POST /get_setting {\"vcode\":\"20190628\",\"acode\":\"1\",\"first\":-100,\"hitcount\":1}",
                portal.requests.get(1));
        portal.stop();
    }

    // A portal that answers HTTP 400, declines with result 0, or doesn't answer, still lets the app go on to the
    // main menu.
    @Test
    public void failedConfigStillOpensMainMenu() throws Exception {
        // One-slot array so the handler sees a body set later: null answers 400, otherwise 200
        // with those bytes.
        byte[][] declined = {null};
        // Port 0 takes a free loopback port, read back for the base URL.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            // Length -1 means the 400 carries no body.
            exchange.sendResponseHeaders(declined[0] == null ? 400 : 200, declined[0] == null ? -1 : declined[0].length);
            if (declined[0] != null) {
                exchange.getResponseBody().write(declined[0]);
            }
            exchange.close();
        });
        refusing.start();
        String base = "http://127.0.0.1:" + refusing.getAddress().getPort() + "/";
        Host.prefs().edit().putString("main_url", base).commit();
        openMainMenu();
        declined[0] = "{\"result\":0}".getBytes("UTF-8");
        openMainMenu();
        // With the server stopped, the third start gets no answer at all.
        refusing.stop(0);

        openMainMenu();
        // Checked once after all three failures: hash_cloud_config was never set true.
        assertFalse(Host.prefs().getBoolean("hash_cloud_config", false));
    }
}
