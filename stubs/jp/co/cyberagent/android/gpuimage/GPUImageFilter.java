package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's GPUImageFilter: there is no GL here, so a filter applies its shader's
 * formula to the pixels on the CPU. The plain filter leaves the picture as it is.
 */
public class GPUImageFilter {
    static final float[] LUMINANCE = {0.2125f, 0.7154f, 0.0721f};

    /**
     * Filters ARGB pixels of a width x height picture in place, one pixel at a time.
     */
    void apply(int[] pixels, int width, int height) {
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            for (int c = 0; c < 3; c++) {
                rgb[c] = ((p >> (16 - 8 * c)) & 0xff) / 255f;
            }
            adjust(rgb);
            pixels[i] = (p & 0xff000000) | (toByte(rgb[0]) << 16) | (toByte(rgb[1]) << 8) | toByte(rgb[2]);
        }
    }

    /**
     * The colour formula for one pixel, channels from 0 to 1.
     */
    void adjust(float[] rgb) {
    }

    static float luminance(float[] rgb) {
        return rgb[0] * LUMINANCE[0] + rgb[1] * LUMINANCE[1] + rgb[2] * LUMINANCE[2];
    }

    static int toByte(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
