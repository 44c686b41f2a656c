/*
 * Maps screen names to layout resource ids; getLayoutId unboxes the stored Integer, so an unknown
 * key throws NullPointerException.
 */
package net.syrarix.hijaiyah.util;

import android.content.ContentValues;

import net.syrarix.hijaiyah.R;

public class LayoutMap {
    public ContentValues layouts;

    public LayoutMap(){
        layouts = new ContentValues();

        layouts.put("Main", R.layout.p_p);
    }

    public int getLayoutId(String key){
        return layouts.getAsInteger(key);
    }
}
