/*
 * Shows an HTML ad from a server inside a caller's LinearLayout and sends clicks on it to the Play
 * Store or a browser. showAd starts a FetchTask for adUrl. When the body arrives on the main
 * thread, the callback inflates the house layout, replaces the layout's contents, loads the HTML
 * into the wv WebView and registers AdJsBridge for page script as RcmHouse. The context must be an
 * Activity, because inflation and every launch cast it.
 */
package app.rcm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.remote.listener.AdListener;

public class AdViewer {

    private AdListener listener;
    private Context context;
    private ApiClient apiClient;
    private String adUrl;

    //Constructor
    public AdViewer(Context context, String adUrl) {

        this.context = context;
        this.adUrl = adUrl;
        this.listener = new AdListener() {
        };
        this.apiClient = new ApiClient();
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, the launch throws
     * ActivityNotFoundException and the same package opens as a Play Store web URL instead. Both
     * launches use request code 99.
     */
    public static void openPlayStore(Context context, String appPackageName) {
        try {
            ((Activity)context).startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)), 99);
        } catch (ActivityNotFoundException anfe) {
            ((Activity)context).startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)), 99);
        }
    }

    public void showAd(final LinearLayout layout) {

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(String response) {

                // Inflated with a null parent, so the house root's layout params are dropped and
                // the LinearLayout's default params apply when it is added.
                View v = ((Activity) context).getLayoutInflater().inflate(AppResources.LayoutResources.house, null);

                if (layout.getChildCount() > 0) {
                    layout.removeAllViews();
                }
                layout.addView(v);

                // load content
                WebView wv = v.findViewById(AppResources.IdResources.wv);
                wv.loadDataWithBaseURL(null, response, "text/html; charset=utf-8", "utf-8", null);
                wv.addJavascriptInterface(new AdJsBridge(), "RcmHouse");
                wv.getSettings().setJavaScriptEnabled(true);
                wv.setWebViewClient(new AdWebViewClient());
                wv.setWebChromeClient(new AdChromeClient());
            }
        };

        FetchTask t = new FetchTask(context, callback);
        t.execute(adUrl);
    }

    /*  JavaScript interface for onClickAds function */
    class AdJsBridge {

        @JavascriptInterface
        public void onClickAds(String response) {

            String[] parts = response.split("\\>");

            System.out.println(parts.length);
            if (parts.length < 2) {
                return;
            }
            String type = parts[0];
            String link = parts[1];

            if (type.equalsIgnoreCase("app")) {
                openPlayStore(context, link);
            } else if (type.equalsIgnoreCase("web")) {
                Uri uri = Uri.parse(link);
                String scheme = uri.getScheme();
                // Only http and https links are launched, marked BROWSABLE; any other scheme, or a
                // link with no scheme, does nothing.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    ((Activity) context).startActivity(intent);
                }
            }
        }
    }

    /*  Class for WebViewClient */
    private class AdWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }

    /*  Class for Chrome Client */
    private class AdChromeClient extends WebChromeClient {

        /**
         * Confirms each alert at once and returns true, so no dialog appears and the page's
         * alert() call returns immediately.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    }
}
