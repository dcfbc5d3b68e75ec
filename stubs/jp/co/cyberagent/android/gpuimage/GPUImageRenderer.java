package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage's renderer: instead of drawing with GL it draws the image through its
 * filter on the CPU.
 */
public class GPUImageRenderer {
    private final GPUImageFilter filter;
    private Bitmap image;

    public GPUImageRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Takes its own copy of the bitmap, as the real one uploads it; recycle frees the given one.
     */
    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        image = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        if (recycle) bitmap.recycle();
    }

    public void deleteImage() {
        if (image != null) image.recycle();
        image = null;
    }

    /**
     * Draws a frame of the given size: the image scaled to it, then filtered.
     */
    Bitmap drawFrame(int width, int height) {
        Bitmap frame = Bitmap.createScaledBitmap(image, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        filter.apply(pixels, width, height);
        frame.setPixels(pixels, 0, width, 0, 0, width, height);
        return frame;
    }
}
