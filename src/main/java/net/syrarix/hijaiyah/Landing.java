/*
 * Runs a loading screen that fills the static AppConfig fields from string resources and then
 * starts a CloudConfigManager. Its success and failure callbacks both open MainMenuActivity, so
 * the app moves on whatever the config result is. Back is ignored for as long as this screen is
 * up.
 */
package net.syrarix.hijaiyah;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ProgressBar;

import app.rcm.AppConfig;
import app.rcm.CloudConfigManager;
import app.remote.listener.AdResultCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Landing extends Activity {

    private ProgressBar progressBar;

    /**
     * The bar runs from 0 to 100 and starts empty; nothing in this class changes its progress
     * afterwards.
     */
    private void setupProgressBar() {
        progressBar = findViewById(R.id.pbLoading);
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    private void openMainMenu() {
        startActivity(new Intent(Landing.this, MainMenuActivity.class));
        // Finishing removes the loading screen, so Back from the menu does not land here again.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(R.layout.landingreal);

        // Setup progress bar
        setupProgressBar();

        try {
            // With FEATURE_NO_TITLE the action bar can be null, and the catch keeps the resulting
            // exception from stopping startup.
            this.getActionBar().hide();
        } catch (Exception e) {
            // Do nothing
        }

        // Load AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // These must be set before the menu opens, since MainMenuActivity names its preferences
        // file from AppConfig.versionCode and uses AppConfig.adsUrl as a fallback.
        AppConfig.previousTopic = getString(R.string.version_name_before);
        AppConfig.versionCode = getString(R.string.version_code);
        AppConfig.versionName = getString(R.string.version_name);
        AppConfig.apiBaseUrl = getString(R.string.endpoint);
        // The suffix is appended with no separator, so an endpoint ending in "/" gives ".../ads"
        // and one without it gives "...ads".
        AppConfig.adsUrl = getString(R.string.endpoint) + "ads";
        AppConfig.appCode = getString(R.string.app_id);

        // Load cloud configuration
        CloudConfigManager configManager = new CloudConfigManager(this, new AdResultCallback() {
            @Override
            public void onSuccess(String tmb) {
                openMainMenu();
            }

            @Override
            public void onFailure(String message) {
                openMainMenu();
            }
        });
        configManager.start();
    }
}
