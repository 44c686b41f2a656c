/*
 * Runs a listening quiz. readIntent loads a layout and an answers map whose keys are view ids as
 * strings and whose values are sound resource ids. Each question plays a fixed prompt and then the
 * chosen answer's sound, after which state becomes 1. trig accepts one tap per question, plays a
 * right or wrong sound, shows a feedback popup, and then moves to a new question after a right
 * answer or repeats the same one after a wrong answer.
 */
package net.syrarix.hijaiyah;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import net.syrarix.hijaiyah.util.AnimationHelper;
import net.syrarix.hijaiyah.util.AppHelper;
import net.syrarix.hijaiyah.util.LayoutMap;
import net.syrarix.hijaiyah.util.SectionProvider;
import net.syrarix.hijaiyah.util.ViewVisibilityHelper;

//Question Activity
public class PiayGa extends Activity {
    private String gameType;
    private boolean hasViewKey = false;
    /**
     * Sound resource of the current answer, replayed when a question is repeated.
     */
    private int correctResId;
    private ContentValues answers;
    /**
     * Pool of answers not yet asked, kept as a copy so that removals never touch answers.
     */
    private ContentValues remainingQuestions;
    private MediaPlayer mediaPlayer;
    /**
     * View id the user must tap, parsed from the chosen answers key.
     */
    private int correctId;
    /**
     * 0 while sounds or feedback are playing, 1 once taps are accepted; trig does nothing unless
     * it is 1.
     */
    private int state = 0;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private Handler handler = new Handler();

/*
 * State 0 // Loading, Feedback
 * State 1 // Ready
 * 
 */
    private int randomInt(int Min, int Max, Random rand) {
        if (Min >  Max)
            throw new IllegalArgumentException("Start cannot exceed End.");

        // Get the range, cast to long to avoid overflow problems
        long range = (long) Max - (long) Min + 1;
        // Compute a fraction of the range, 0 <= frac < range
        long fraction = (long) (range * rand.nextDouble());
        int randomNumber =  (int) (fraction + Min);    

        return randomNumber;
    }

    /**
     * The viewKey extra must be present, since isEmpty is called on it; an empty key sets no
     * layout, leaves hasViewKey false and keeps the pool empty.
     */
    private void readIntent() {
        Intent intent = getIntent();
        gameType = intent.getStringExtra("gameType");
        String viewKey = intent.getStringExtra("viewKey");
        String mediaKey = intent.getStringExtra("mediaKey");

        remainingQuestions = new ContentValues();

        if (!viewKey.isEmpty()) {
            LayoutMap resolver = new LayoutMap();
            answers = new SectionProvider().getSection(mediaKey);
            setContentView(resolver.getLayoutId(viewKey));
            hasViewKey = true;
            remainingQuestions = new ContentValues(answers);
        }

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

    void resetState() {
        state = 0;
        correctResId = 0;
    }

    /**
     * Shows the mask, then either the correct or the wrong marker, and slides the popup in over
     * 300 ms.
     */
    public void showFeedback(Boolean isCorrect) {
        View mask = findViewById(R.id.mask_pop_layout);
        mask.setVisibility(View.VISIBLE);
        View res = findViewById(isCorrect ? R.id.btn_correct : R.id.btn_wrong);
        res.setVisibility(View.VISIBLE);
        AnimationHelper.slideIn(findViewById(R.id.single_pop_layout), 300, "down");
    }

    /* Question Function */
    public void nextQuestion(boolean isNew) {
        // Taps are blocked from the start of the question until its sounds have finished.
        state = 0;
        hidePopups();
        // Takes a snapshot of the keys so that an index from randomInt maps to a single key before
        // the removal.
        String keys[] = remainingQuestions.keySet().toArray(new String[remainingQuestions.keySet().size()]);

        if (isNew) {
            // An empty pool would make this randomInt(0, -1) and throw; the refill below prevents
            // that unless answers itself is empty.
            int rand = randomInt(0, remainingQuestions.size() - 1, new Random(System.nanoTime()));
            correctResId = remainingQuestions.getAsInteger(keys[rand]);
            correctId = Integer.parseInt(keys[rand]);
            remainingQuestions.remove(keys[rand]);

            // With 28 answers, the pool drops to 2 after 26 questions and is restored to all 28,
            // so the last two of a round are skipped and recent answers can come back.
            if (remainingQuestions.size() <= 2) {
                remainingQuestions = new ContentValues(answers);
            }
        }

        // The previous player is stopped and released before the prompt starts, so two sounds
        // never overlap.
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
        // The prompt plays first and the answer sound plays only from its completion listener, so
        // the pair always comes in this order.
        mediaPlayer = MediaPlayer.create(PiayGa.this, R.raw.ask_where_alfa);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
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
                // For a repeated question, isNew was false, so this is still the earlier answer's
                // sound.
                mediaPlayer = MediaPlayer.create(PiayGa.this, correctResId);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        // Only here, after both sounds have finished, does trig start accepting a
                        // tap.
                        state = 1; // Ready
                    }
                });
            }
        });
    }

    /**
     * Hides the mask, the popup and both markers so the next question starts with a clear screen.
     */
    public void hidePopups() {
        ViewVisibilityHelper.makeInvisible(findViewById(R.id.mask_pop_layout),
            findViewById(R.id.single_pop_layout));
        ViewVisibilityHelper.hide(findViewById(R.id.btn_correct),
            findViewById(R.id.btn_wrong));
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

        readIntent();
        // Starting at state 0 keeps taps ignored until the first question's sounds finish.
        resetState();
        loadInterstitialAd();
        loadBannerAd();

        // The first question starts 1200 ms after creation, when there is a layout to ask it in.
        if (hasViewKey) handler.postDelayed(new Runnable(){        
            @Override
            public void run() {
                nextQuestion(true);
            }
        }, 1200);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending first-question callback so that nextQuestion cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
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
        Boolean isCorrect = false;
        int opResId;

        // Taps made while sounds or feedback are still playing are ignored.
        if (state==1) {
            if (correctId == v.getId()) {
                isCorrect = true;
                opResId = R.raw.op_id_right;
            } else {
                isCorrect = false;
                opResId = R.raw.op_id_wrong;
            }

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

            mediaPlayer = MediaPlayer.create(PiayGa.this, opResId);
            mediaPlayer.start();
            // The listener needs a final copy of the result.
            final Boolean bool = isCorrect;
            mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    // A right answer passes true and draws a new question; a wrong one passes
                    // false, which replays the same answer.
                    nextQuestion(bool);
                }
            });
            showFeedback(isCorrect);
            // Blocks further taps immediately, before the feedback sound ends and the next
            // question resets the popups.
            state = 0; // Reset state to loading
        }
    }
}
