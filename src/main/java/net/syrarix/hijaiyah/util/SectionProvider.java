/*
 * Returns the sound map for a named section; only "main" is known, any other name gives null, and
 * a null name throws.
 */
package net.syrarix.hijaiyah.util;

import android.content.ContentValues;

public class SectionProvider {
    private LetterResourceMap letters;

    public SectionProvider(){
        letters = new LetterResourceMap();
    }

    public ContentValues getSection(String index) {

        switch (index){
            case "main":
                return letters.buildLetterMap(0);

            default:
                return null;
        }
    }
}
