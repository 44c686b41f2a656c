/*
 * Builds a map from letter view ids to the raw sound resource for each letter, 30 entries in all.
 * ContentValues keys are strings, so idToKey turns each view id into a string, and a lookup must
 * convert a view id the same way.
 */
package net.syrarix.hijaiyah.util;

import android.content.ContentValues;

import net.syrarix.hijaiyah.R;

public class LetterResourceMap {
    private ContentValues resources;

    public LetterResourceMap(){
        this.resources = new ContentValues();
    }

    /**
     * Fills and returns the same ContentValues instance on every call; repeat calls overwrite the
     * same keys, so the map keeps 30 entries and all callers share it.
     */
    public ContentValues buildLetterMap(int userId){

        resources.put(idToKey(R.id.alif), R.raw.alif);
        resources.put(idToKey(R.id.ba), R.raw.ba);
        resources.put(idToKey(R.id.ta), R.raw.ta);
        resources.put(idToKey(R.id.tsa), R.raw.tsa);
        resources.put(idToKey(R.id.ja), R.raw.ja);
        resources.put(idToKey(R.id.ha), R.raw.ha);
        resources.put(idToKey(R.id.ho), R.raw.ho);
        resources.put(idToKey(R.id.da), R.raw.da);
        resources.put(idToKey(R.id.dza), R.raw.dza);
        resources.put(idToKey(R.id.ro), R.raw.ro);
        resources.put(idToKey(R.id.za), R.raw.za);
        resources.put(idToKey(R.id.sa), R.raw.sa);
        resources.put(idToKey(R.id.sya), R.raw.sya);
        resources.put(idToKey(R.id.so), R.raw.so);
        resources.put(idToKey(R.id.dzo), R.raw.dzo);
        resources.put(idToKey(R.id.to), R.raw.to);
        resources.put(idToKey(R.id.dlo), R.raw.dlo);
        resources.put(idToKey(R.id.ain), R.raw.ain);
        resources.put(idToKey(R.id.go), R.raw.go);
        resources.put(idToKey(R.id.fa), R.raw.fa);
        resources.put(idToKey(R.id.qo), R.raw.qo);
        resources.put(idToKey(R.id.ka), R.raw.ka);
        resources.put(idToKey(R.id.la), R.raw.la);
        resources.put(idToKey(R.id.ma), R.raw.ma);
        resources.put(idToKey(R.id.na), R.raw.na);
        resources.put(idToKey(R.id.wa), R.raw.wa);
        resources.put(idToKey(R.id.hha), R.raw.hha);
        resources.put(idToKey(R.id.hamzah), R.raw.hamzah);
        resources.put(idToKey(R.id.ya), R.raw.ya);
        resources.put(idToKey(R.id.lamalif), R.raw.lamalif);
        return resources;
    }

    /**
     * Decimal string of the id, so an id of 42 becomes "42", matching the keys put in
     * buildLetterMap.
     */
    public String idToKey(int id){
        return String.valueOf(id);
    }
}
