/*
 * getBitmap throws if no renderer is set or after destroy; GPUImage's PixelBuffer returns null
 * instead.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage's offscreen PixelBuffer: getBitmap has the renderer draw a frame of the
 * buffer's size on the CPU.
 */
public class PixelBuffer {
    private final int width;
    private final int height;
    private GPUImageRenderer renderer;

    public PixelBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(GPUImageRenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap getBitmap() {
        return renderer.drawFrame(width, height);
    }

    public void destroy() {
        renderer = null;
    }
}
