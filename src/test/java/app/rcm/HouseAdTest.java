/*
 * One Robolectric test of the main menu's house-ad banner: the settings point at a local Portal,
 * the test idles until the banner gains a child, then reads the WebView's loaded data and calls
 * its JavaScript bridge directly to see which links start activities.
 */
package app.rcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.nio.file.Files;
import java.nio.file.Paths;

import net.syrarix.hijaiyah.Host;
import net.syrarix.hijaiyah.MainMenuActivity;
import net.syrarix.hijaiyah.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import portal.Portal;

@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {

    // With use_hads the main menu's banner shows the portal's ad page; its links open the store or a browser.
    @Test
    public void houseAdShowsPortalPageAndOpensLinks() throws Exception {
        Portal portal = Host.startPortal();
        // Set before the activity is built, and the portal is stopped only once the banner has
        // content.
        Host.prefs().edit().putBoolean("use_hads", true).putString("hads_url", portal.base + "ads").commit();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ViewGroup banner = menu.findViewById(R.id.adsLayoutMainmenu);
        Host.idleUntil(() -> banner.getChildCount() > 0);
        portal.stop();

        WebView wv = banner.findViewById(AppResources.IdResources.wv);
        // The page is loaded as it is: loadData would read it as URL-escaped and cut it at its first '#'.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/portal/ads.html")), "UTF-8"),
                shadowOf(wv).getLastLoadDataWithBaseURL().data);

        // Fetches the object registered under the name RcmHouse and calls it as page script would,
        // without running any script.
        AdViewer.AdJsBridge bridge = (AdViewer.AdJsBridge) shadowOf(wv).getJavascriptInterface("RcmHouse");
        bridge.onClickAds("app>net.syrarix.hijaiyah");
        assertEquals("market://details?id=net.syrarix.hijaiyah",
                shadowOf(menu).getNextStartedActivity().getDataString());
        // A web> link opens its URL through ACTION_VIEW.
        bridge.onClickAds("web>https://example.org/");
        Intent browser = shadowOf(menu).getNextStartedActivity();
        assertEquals("https://example.org/", browser.getDataString());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        // A javascript: URL and text without any prefix must start nothing; since each
        // getNextStartedActivity call consumes one intent, assertNull covers both calls.
        bridge.onClickAds("web>javascript:alert(1)");
        bridge.onClickAds("no link");
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
