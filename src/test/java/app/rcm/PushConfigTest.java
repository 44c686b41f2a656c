/*
 * Finds the messaging service the way the platform does for a MESSAGING_EVENT intent in this
 * package, starts it under Robolectric, and feeds it one RemoteMessage whose data entry holds a
 * JSON array of typed settings. Each setting is then read back from Host.prefs() with the getter
 * matching its type.
 */
package app.rcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import net.syrarix.hijaiyah.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushConfigTest {

    // A push message reaches the service the manifest declares for it, and its data lands in the prefs.
    @Test
    @SuppressWarnings("unchecked")
    public void pushedSettingsLandInPrefs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the first match, so the test fails with an index error if the manifest declares no
        // such service.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        Class<? extends FirebaseMessagingService> type =
                (Class<? extends FirebaseMessagingService>) Class.forName(services.get(0).serviceInfo.name);
        FirebaseMessagingService service = Robolectric.setupService(type);

        // Each entry has name, type and value; LONG and INT arrive as JSON numbers and BOOL as the
        // string TRUE, so the asserts below check each is converted to its own stored type.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("data", "["
                + "{\"name\":\"hads_url\",\"type\":\"STRING\",\"value\":\"http://127.0.0.1/ads\"},"
                + "{\"name\":\"cloud_config_interval\",\"type\":\"LONG\",\"value\":3},"
                + "{\"name\":\"sample_int\",\"type\":\"INT\",\"value\":7},"
                + "{\"name\":\"use_hads\",\"type\":\"BOOL\",\"value\":\"TRUE\"}]")));

        SharedPreferences prefs = Host.prefs();
        assertEquals("http://127.0.0.1/ads", prefs.getString("hads_url", null));
        assertEquals(3L, prefs.getLong("cloud_config_interval", 0));
        assertEquals(7, prefs.getInt("sample_int", 0));
        assertTrue(prefs.getBoolean("use_hads", false));
    }
}
