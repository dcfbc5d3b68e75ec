package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's saturation filter: mixes the grey of the pixel's luminance with its
 * colour by the saturation (0 grey, 1 unchanged, 2 doubled).
 */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private final float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    void adjust(float[] rgb) {
        float grey = luminance(rgb);
        for (int c = 0; c < 3; c++) rgb[c] = grey + (rgb[c] - grey) * saturation;
    }
}
