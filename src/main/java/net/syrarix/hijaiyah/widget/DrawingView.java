/*
 * Finger-drawing view that turns touch events into strokes of circles painted onto an off-screen
 * bitmap through canvas, then shows that bitmap on white with the current unfinished path on top.
 * onSizeChanged must run before any touch, since it creates canvas over a bitmap scaled from
 * background, or a blank one, at the view's size. Stroke radius starts at maxRadius and shrinks as
 * the finger moves faster.
 */
package net.syrarix.hijaiyah.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import net.syrarix.hijaiyah.R;

public class DrawingView extends View {
    public int height = 0;
    public int width = 0;
    public Bitmap bitmap;
    public Bitmap background;
    public Canvas canvas;
    private Path path;
    private Paint bitmapPaint;
    public Paint paint;
    public float lastX;
    public float lastY;
    public float radius;
    public float maxRadius = 3.0f;
    public int penColor = Color.argb(255, 0, 0, 0);
    public String colorName = "";

    public DrawingView(Context c, Paint inPaint, Bitmap background) {
        super(c);
        paint = inPaint;
        path = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        this.background = background;
    }

    private void finishStroke() {
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, paint);
        path.reset();
    }
    private void startStroke(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        radius = maxRadius;

        // White strokes use radius 20 instead of maxRadius.
        if (colorName == "white"){
            paint.setColor(Color.rgb(255,255,255));
            radius = 20f;
        } else {
            this.paint.setColor(penColor);
        }

        path.addCircle(x, y, radius, Path.Direction.CW);
    }
    private void continueStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        // faster movement gives a thinner stroke, never below 1
        double distance = Math.sqrt(dx * dx + dy * dy);
        // Radius drops by 0.1 per pixel moved since the last point: a 10 px move gives 2, and a 25
        // px move gives 0.5, which is raised to 1.
        float newRadius = (float) (maxRadius - distance * 0.1);
        if (newRadius <= 1.0) { newRadius = 1.0f; }
        drawInterpolatedStroke(lastX, lastY, x, y, (int)radius, (int)newRadius);
        radius = newRadius;
    }

    /**
     * Places one circle per whole pixel of distance, at steps 1 to distance-1, truncating
     * coordinates and linearly interpolating the radius. From (0,0) to (3,4) with radii 3 to 1,
     * circles land at (0,0), (1,1), (1,2) and (2,3) with radii 3, 3, 2 and 2. Under 2 px nothing
     * is drawn and lastX/lastY stay put, so short moves add up against the older point.
     */
    public void drawInterpolatedStroke(float x0, float y0, float x1, float y1, int r0, int r1) {
        float dx = x1-x0;
        float dy = y1-y0;
        int absDx = (int) Math.abs(dx);
        int absDy = (int) Math.abs(dy);
        int distance = (int) Math.sqrt(absDx*absDx+absDy*absDy);
        for(int i = 1; i < distance; i++ ) {
            float si = (float) i;
            float sl = (float) distance;
            int x = (int) (x0+(int)(si*dx/sl));
            int y = (int) (y0+(int)(si*dy/sl));
            int r = r0 + (int)(((r1-r0)*i)/sl);
            path.addCircle(x, y, r, Path.Direction.CW);
            canvas.drawPath(path, paint);
            path.close();
            path.reset();
            path.moveTo(x, y);
            lastX = x;
            lastY = y;
            radius = r;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, paint);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        bitmap = this.background != null ?
                Bitmap.createScaledBitmap(this.background, w, h, false) :
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }
    /**
     * Returns true so later events of the gesture still arrive; actions other than down, move and
     * up skip the redraw.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                break;
            case MotionEvent.ACTION_UP:
                finishStroke();
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }


}
