/*
 * Runs a tracing screen: a DrawingView shows one of 29 template images from the assets, and a
 * thumbnail of the same template sits beside it. Back and next buttons move through the templates,
 * and clear reloads the current one on a fresh canvas. It also loads a banner and an interstitial,
 * showing the interstitial on Back if it is ready.
 */
package net.syrarix.hijaiyah;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import net.syrarix.hijaiyah.util.AppHelper;
import net.syrarix.hijaiyah.widget.DrawingView;

public class PiayDr extends Activity {
    private InterstitialAd interstitialAd;
    private AdView adView;

    private DrawingView drawingView;
    LinearLayout canvasLayout;
    private ImageView imageView;

    private Paint paint;
    /**
     * Ranges from 1 to 29 and picks the asset pair tplt/imgN.png and tmb/tmbN.png.
     */
    private int templateIndex = 1;

    private void loadBannerAd() {
        LinearLayout adsLayout = findViewById(R.id.adsLayoutDrew);
        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        adsLayout.addView(adView);
        adView.loadAd(AppHelper.createAdRequest());
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.loadAd(AppHelper.createAdRequest());
    }

    /**
     * The step is -1 for back, +1 for next and 0 for any other view, so a call with the canvas
     * view reloads the current template.
     */
    public void Template(View v) {
        AssetManager assM = getAssets();
        InputStream source = null;
        int step = 0;

        if (v.getId() == R.id.back) {
            step = -1;
        } else if (v.getId() == R.id.next) {
            step = 1;
        }

        templateIndex += step;
        // Leaving the range resets to 1 in both directions, so next from 29 gives 1, and back from
        // 1 (0) also gives 1, not 29.
        if (templateIndex < 1 || templateIndex > 29) {
            templateIndex = 1;
        }

        String templateImage = "img" + templateIndex + ".png";
        String templateThumb = "tmb" + templateIndex + ".png";

        try {
            source = assM.open("tplt/" + templateImage);
            // copy with isMutable true yields a mutable ARGB_8888 bitmap, which a bitmap decoded
            // from a stream need not be.
            Bitmap bmp = BitmapFactory.decodeStream(source).copy(
                Bitmap.Config.ARGB_8888, true);
            source.close();
            // A new DrawingView replaces the old one, which discards any drawing, so pen colour
            // and maxRadius must be set again each time.
            drawingView = new DrawingView(this, paint, bmp);
            canvasLayout.removeAllViews();

            canvasLayout.addView(drawingView);
            drawingView.penColor = Color.rgb(0, 0, 0);
            drawingView.maxRadius = 10;

            source = assM.open("tmb/" + templateThumb);
            Bitmap thumb = BitmapFactory.decodeStream(source);
            source.close();
            imageView.setImageBitmap(thumb);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, because it looks up canvas and curimage, and it sets both
     * before calling Template, which uses them.
     */
    void initCanvas() {
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Alpha 0xa out of 0xff makes the fill a faint, nearly transparent red.
        paint.setColor(Color.argb(0xa, 0xff, 0x00, 0x00));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(1f);

        drawingView = new DrawingView(this, paint, null);
        canvasLayout = findViewById(R.id.canvas);
        canvasLayout.addView(drawingView);
        drawingView.maxRadius = 10;
        imageView = findViewById(R.id.curimage);
        // The canvas view gives step 0, so the first call loads template 1 into the placeholder's
        // place.
        Template(findViewById(R.id.canvas));
    }

    public void clear(View v) {
        // Step 0 reloads the same template into a new DrawingView, wiping the user's strokes.
        Template(findViewById(R.id.canvas));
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
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(R.layout.drew);
        initCanvas();
        loadInterstitialAd();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in loadBannerAd before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
