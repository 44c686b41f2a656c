/*
 * Plays short scale and slide animations on a view. pulse grows it to 1.2 times its size, shrinks
 * it to 0.8, then returns it to normal size, and slideIn fades it in while sliding it back to its
 * laid-out position.
 */
package net.syrarix.hijaiyah.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationHelper {
    public static void pulse(View view){
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f);
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f);
        ObjectAnimator resetX = ObjectAnimator.ofFloat(view, "scaleX", 1f);
        ObjectAnimator resetY = ObjectAnimator.ofFloat(view, "scaleY", 1f);

        AnimatorSet scaleDown = new AnimatorSet();
        AnimatorSet scaleUp = new AnimatorSet();
        AnimatorSet sequence = new AnimatorSet();
        AnimatorSet reset = new AnimatorSet();

        reset.playTogether(resetX, resetY);
        scaleDown.playTogether(scaleDownX, scaleDownY);
        scaleUp.playTogether(scaleUpX, scaleUpY);

        // The duration set on the outer set reaches each stage, so each of the three stages takes
        // 100 ms. Single-value animators start from the view's current scale.
        sequence.setDuration(100);
        sequence.playSequentially(scaleUp,scaleDown,reset);

        sequence.start();
    }

    public static void slideIn(View view, int duration, String direction){
        view.setVisibility(View.VISIBLE);
        // With "up" the view starts 300 px below its place and rises; any other value, null
        // included, starts it 300 px above.
        ObjectAnimator slideInY = ObjectAnimator.ofFloat(view, "translationY", "up".equals(direction) ? 300f : -300f, 0f);
        ObjectAnimator slideInA = ObjectAnimator.ofFloat(view, "alpha", 0f,1f);
        AnimatorSet slideIn = new AnimatorSet();
        slideIn.playTogether(slideInY, slideInA);
        slideIn.setDuration(duration);
        slideIn.start();
    }
}
