/*
 * Keeps one process-wide bitmap for passing an image between parts of the app. It stores and
 * returns copies, and recycles the stored bitmap when it is replaced or taken.
 */
package com.garrivel.photoeditor.helpers;

import android.graphics.Bitmap;

public class BitmapHolder {

    private Bitmap bitmap;

    public static BitmapHolder instance;
    public static BitmapHolder getInstance(){
        if(instance == null) instance = new BitmapHolder();
        return instance;
    }

    // Returns a copy of the held bitmap and recycles the original; null if nothing can be copied.
    public Bitmap takeBitmap(boolean tempRotation, boolean applySlimFilter) {
        try {
            // With no bitmap set, this copy throws and the catch yields null.
            Bitmap temp = bitmap.copy(bitmap.getConfig(), true);
            if(bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
            return temp;
        }
        catch (Exception  ex){
            return null;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        if(this.bitmap != null && !this.bitmap.isRecycled()) this.bitmap.recycle();
        // The caller keeps its own bitmap; only this copy is stored and later recycled.
        this.bitmap =  bitmap.copy(bitmap.getConfig(), true);
    }

}
