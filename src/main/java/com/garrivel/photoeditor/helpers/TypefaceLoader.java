/*
 * Loads typefaces from app assets and caches them by path, so each font file is created once per
 * process.
 */
package com.garrivel.photoeditor.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Hashtable;

public abstract class TypefaceLoader {

    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    @Nullable
    public static Typeface getTypeface(Context context, String assetPath) {
        // Locking the table makes the check and the insert atomic, so two threads never both
        // create the same font.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), assetPath);
                    typefaceCache.put(assetPath, t);
                } catch (Exception e) {
                    Log.e("TypefacesUtils", "Could not get typeface '" + assetPath + "' because " + e.getMessage());
                    // Failures are not cached; the next call for that path tries again.
                    return null;
                }
            }
            return typefaceCache.get(assetPath);
        }
    }
}
