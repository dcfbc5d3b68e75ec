/*
 * A lazily created singleton whose bitmap methods synchronize on the instance. The copy, recycle
 * and release flags let each caller decide who owns the pixels after a call.
 */
package common.image;

import android.graphics.Bitmap;
import android.widget.ImageButton;

/**
 * Holds the picture handed between the editor and the effects screen.
 */
public class ImageManager {
    private static ImageManager instance;

    private Bitmap bitmap;
    /**
     * True when nothing was set since the held bitmap was last read.
     */
    private boolean unmodified;

    public static ImageManager getInstance() {
        if (instance == null) instance = new ImageManager();
        return instance;
    }

    /**
     * Holds the bitmap, or a copy of it when copy is set, so the caller may recycle its own. With
     * recycleOld the bitmap held before is recycled.
     */
    public synchronized void setBitmap(Bitmap bitmap, boolean copy, boolean recycleOld) {
        Bitmap old = this.bitmap;
        this.bitmap = copy && bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap;
        // Comparing with the incoming bitmap means that setting the held bitmap again with
        // recycleOld does not recycle what was just stored.
        if (recycleOld && old != null && old != bitmap && !old.isRecycled()) old.recycle();
        unmodified = false;
    }

    /**
     * Returns the held bitmap, or a copy of it when copy is set; release then recycles and drops
     * the held one. Null when nothing usable is held.
     */
    public synchronized Bitmap getBitmap(boolean copy, boolean release) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        Bitmap result = copy ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap;
        if (release) {
            // Without copy, the caller now holds the stored bitmap, so it is only dropped and not
            // recycled. For example, getBitmap(true, true) returns a new copy and frees the stored
            // pixels.
            if (copy) bitmap.recycle();
            bitmap = null;
        }
        unmodified = true;
        return result;
    }

    public synchronized boolean isUnmodified() {
        return unmodified;
    }

    public static void setButtonIcon(ImageButton button, int resId) {
        button.setImageResource(resId);
    }
}
