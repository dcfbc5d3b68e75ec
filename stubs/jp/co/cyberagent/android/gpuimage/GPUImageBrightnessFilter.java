package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's brightness filter: adds the brightness (-1 to 1) to each channel.
 */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    void adjust(float[] rgb) {
        for (int c = 0; c < 3; c++) rgb[c] += brightness;
    }
}
