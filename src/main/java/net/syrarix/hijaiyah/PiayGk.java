/*
 * Runs a letter-recognition screen. readIntent loads a layout and an answers map whose keys are
 * view ids as strings and whose values are sound resource ids. Each tap on a view routed to trig
 * pulses that view and plays its sound, cutting off any sound still playing. A banner is added
 * when a layout exists, and the interstitial is shown on Back if it is ready.
 */
package net.syrarix.hijaiyah;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import net.syrarix.hijaiyah.util.AnimationHelper;
import net.syrarix.hijaiyah.util.AppHelper;
import net.syrarix.hijaiyah.util.LayoutMap;
import net.syrarix.hijaiyah.util.SectionProvider;

public class PiayGk extends Activity {

    private String gameType;
    private boolean hasViewKey = false;
    private ContentValues answers;
    private MediaPlayer mediaPlayer;
    private InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * The viewKey extra must be present, since isEmpty is called on it; an empty key leaves no
     * layout and keeps hasViewKey false.
     */
    private void readIntent() {
        Intent intent = getIntent();
        gameType = intent.getStringExtra("gameType");
        String viewKey = intent.getStringExtra("viewKey");
        String mediaKey = intent.getStringExtra("mediaKey");

        if (!viewKey.isEmpty()) {
            LayoutMap resolver = new LayoutMap();
            answers = new SectionProvider().getSection(mediaKey);
            int layoutId = resolver.getLayoutId(viewKey);
            setContentView(layoutId);
            hasViewKey = true;
        }

        // Gives playSound an existing player to stop and release on the first tap.
        mediaPlayer = new MediaPlayer();
    }

    private void loadBannerAd() {
        LinearLayout adsLayout = findViewById(R.id.adsLayout);
        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        // The banner joins the layout only when one was set, although the ad request is sent
        // either way.
        if (hasViewKey) {
            adsLayout.addView(adView);
        }
        adView.loadAd(AppHelper.createAdRequest());
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.loadAd(AppHelper.createAdRequest());
    }

    /**
     * Stops and releases the current player, then creates a new one for resId. Any exception, for
     * example when MediaPlayer.create returns null for an unplayable resource, is logged instead
     * of ending the activity.
     */
    public void playSound(final int resId) {
        try {
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer.reset();
                    mediaPlayer = null;
                } catch (IllegalStateException ex) {
                    // Do nothing
                }
            }

            mediaPlayer = MediaPlayer.create(getApplicationContext(), resId);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Each player releases itself once its sound ends.
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void action_back(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // The activity finishes whether or not the interstitial was ready to show.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // readIntent has to come first, because loadBannerAd needs both the content view and
        // hasViewKey.
        readIntent();
        loadInterstitialAd();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, then stops and frees any player still held.
        adView.destroy();
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer.reset();
                mediaPlayer = null;
            } catch (IllegalStateException ex) {
                // Do nothing
            }
        }
        System.gc();

        super.onDestroy();
    }
    public void trig(View v) {
        AnimationHelper.pulse(v);
        // Every view wired to trig needs its id as a key in answers; a missing key makes
        // getAsInteger return null, which throws on unboxing before playSound is reached.
        playSound(answers.getAsInteger(String.valueOf(v.getId())));
    }
}
