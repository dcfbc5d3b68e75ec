/*
 * Worker-thread job that renders one filter into a new bitmap off screen. It copies ImageManager's
 * bitmap to a mutable ARGB_8888 copy, draws it through a GPUImageRenderer into a PixelBuffer of
 * the same size, and reads the result back. The renderer image and buffer are released before the
 * copy and the result go to RecycleBitmapRunnable on the UI thread.
 */
package effects.activity;

import android.graphics.Bitmap;

import common.image.ImageManager;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;

class FilterApplyRunnable implements Runnable {

    final EffectActivity activity;
    final GPUImageFilter filter;

    FilterApplyRunnable(EffectActivity effectActivity, GPUImageFilter filter) {
        this.activity = effectActivity;
        this.filter = filter;
    }

    @Override
    public void run() {
        Bitmap copy = ImageManager.getInstance().getBitmap(false, false).copy(
                Bitmap.Config.ARGB_8888, true);
        if (copy != null && !copy.isRecycled()) {
            GPUImageRenderer renderer = new GPUImageRenderer(this.filter);
            renderer.setImageBitmap(copy, false);
            PixelBuffer pixelBuffer = new PixelBuffer(copy.getWidth(),
                    copy.getHeight());
            pixelBuffer.setRenderer(renderer);
            Bitmap result = pixelBuffer.getBitmap();
            renderer.deleteImage();
            pixelBuffer.destroy();
            this.activity.runOnUiThread(new RecycleBitmapRunnable(this, copy, result));
        }
    }
}
