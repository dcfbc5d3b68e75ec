package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's contrast filter: scales each channel's distance from the middle by the
 * contrast (0 to 4, 1 unchanged).
 */
public class GPUImageContrastFilter extends GPUImageFilter {
    private final float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    void adjust(float[] rgb) {
        for (int c = 0; c < 3; c++) rgb[c] = (rgb[c] - 0.5f) * contrast + 0.5f;
    }
}
