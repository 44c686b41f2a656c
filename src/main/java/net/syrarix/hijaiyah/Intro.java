/*
 * Runs the splash screen full screen with no title bar and ties the volume keys to the music
 * stream. It starts Mobile Ads and Firebase, plays R.raw.rcm2 through SoundPlayer, and opens
 * Landing from the playback callback.
 */
package net.syrarix.hijaiyah;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;

import net.syrarix.hijaiyah.util.SoundPlayer;

public class Intro extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform accepts requestWindowFeature only before content is set, so this must stay
        // ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(R.layout.activity_intro);

        // The completion listener is empty, so the splash never waits for ad initialization or
        // reads its status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Initialize Firebase
        FirebaseApp.initializeApp(this);

        // Play sound and redirect to next activity
        SoundPlayer.play(this, R.raw.rcm2, new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Intro.this, Landing.class));
                // Finishing here drops the splash from the back stack, so Back on Landing does not
                // return to it.
                finish();
            }
        });
    }
}
