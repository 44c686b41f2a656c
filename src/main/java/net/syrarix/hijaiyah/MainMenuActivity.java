/*
 * Shows the main menu and picks a banner source from the saved "use_hads" flag: the AdViewer
 * banner when it is true, AdMob otherwise. The preferences file is named after
 * AppConfig.versionCode, which Landing sets. piay sends the three menu buttons to PiayGk, PiayGa
 * or PiayDr, and Back asks for confirmation first.
 */
package net.syrarix.hijaiyah;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import app.rcm.AdViewer;
import app.rcm.AppConfig;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import net.syrarix.hijaiyah.util.AppHelper;
import net.syrarix.hijaiyah.util.GameParams;

public class MainMenuActivity extends Activity {
    private AdView adView;
    private SharedPreferences prefs;

    /**
     * Clears the ad slot and shows an AdViewer banner whose URL comes from the "hads_url"
     * preference, or from AppConfig.adsUrl when that preference is unset.
     */
    private void loadHadsBanner() {
        LinearLayout adsLayout = findViewById(R.id.adsLayoutMainmenu);
        adsLayout.removeAllViews();
        AdViewer adViewer = new AdViewer(this,
              prefs.getString("hads_url", AppConfig.adsUrl));
        adViewer.showAd(adsLayout);
    }

    private void loadAdMobBanner() {
        LinearLayout adsLayout = findViewById(R.id.adsLayoutMainmenu);
        // The banner uses the application context rather than the activity, and its unit id comes
        // from the admob_banner string resource.
        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adsLayout.addView(adView);
        adView.loadAd(AppHelper.createAdRequest());
    }

    @Override
    public void onBackPressed() {
        AppHelper.showDialog(this, "Keluar?", "Ingin keluar aplikasi?",
        "Keluar", "Beri Rating!", true, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, new Runnable() {
            @Override
            public void run() {
                AppHelper.rateApp(MainMenuActivity.this);
            }
        }, false, "", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Each version code gets its own file, for example versionCode "12" reads "app_12", so
        // flags saved under one version are not seen by another.
        prefs = getSharedPreferences("app_" + AppConfig.versionCode,
                Context.MODE_PRIVATE);
        setContentView(R.layout.activity_mainmenu);

        // A missing "use_hads" counts as false, which selects the AdMob banner.
        if (prefs.getBoolean("use_hads", false) == true) {
            Log.d("HADS", "TRUE");
            loadHadsBanner();
        } else {
            loadAdMobBanner();
        }
    }

    /**
     * Looks at the clicked view's id. The know and question buttons pass the same GameParams
     * values as the extras viewKey, mediaKey and gameType, which PiayGk and PiayGa read in
     * readIntent, while the write button opens PiayDr with no extras.
     */
    public void piay(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_know:
                intent = new Intent(this, PiayGk.class);
                GameParams gkparams = new GameParams("Main",
                                        "main", 0, "hijaiyah");
                intent.putExtra("viewKey", gkparams.getViewKey());
                intent.putExtra("mediaKey", gkparams.getMediaKey());
                intent.putExtra("gameType", gkparams.getGameType());

                break;
            case R.id.btn_question:
                intent = new Intent(this, PiayGa.class);
                GameParams gaparams = new GameParams("Main",
                                        "main", 0, "hijaiyah");
                intent.putExtra("viewKey", gaparams.getViewKey());
                intent.putExtra("mediaKey", gaparams.getMediaKey());
                intent.putExtra("gameType", gaparams.getGameType());

                break;
            case R.id.btn_write:
                intent = new Intent(this, PiayDr.class);

                break;
            default:
                // Any other id returns before startActivity, since no intent was assigned for it.
                return;
        }
        startActivity(intent);
    }
}
