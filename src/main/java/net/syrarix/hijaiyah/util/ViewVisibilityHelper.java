/*
 * Hides views in bulk: makeInvisible keeps their layout space and hide removes it. A null array is
 * skipped, and an exception on one view, such as a null element, is ignored so the rest still
 * change.
 */
package net.syrarix.hijaiyah.util;

import android.view.View;

public class ViewVisibilityHelper {
    public static void makeInvisible(View... views){
        if (views != null){
            for (View view: views){
                try {
                    view.setVisibility(View.INVISIBLE);
                } catch (Exception e){
                    // ignore
                }
            }
        }
    }

    public static void hide(View... views){
        if (views != null){
            for (View view: views){
                try {
                    view.setVisibility(View.GONE);
                } catch (Exception e){
                    // ignore
                }
            }
        }
    }
}
