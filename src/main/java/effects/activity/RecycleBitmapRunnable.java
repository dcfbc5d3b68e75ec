/*
 * UI-thread step after a filter: it frees the working copy the filter read from, then shows and
 * stores the filtered bitmap; owner serves only to reach the activity.
 */
package effects.activity;

import android.graphics.Bitmap;

class RecycleBitmapRunnable implements Runnable {
    final FilterApplyRunnable owner;

    final Bitmap oldBitmap;
    final Bitmap newBitmap;

    RecycleBitmapRunnable(FilterApplyRunnable filterApplyRunnable,
                          Bitmap oldBitmap, Bitmap newBitmap) {
        this.owner = filterApplyRunnable;
        this.oldBitmap = oldBitmap;
        this.newBitmap = newBitmap;
    }

    @Override
    public void run() {
        if (this.oldBitmap != null && !this.oldBitmap.isRecycled()) {
            this.oldBitmap.recycle();
        }
        this.owner.activity.updateImage(this.newBitmap);
    }
}
