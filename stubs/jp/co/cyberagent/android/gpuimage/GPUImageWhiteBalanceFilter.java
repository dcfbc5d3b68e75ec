package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's white balance filter: the tint (-100 to 100) moves the picture along
 * YIQ's Q axis (green to magenta), then a temperature (in K, 5000 unchanged) above 5000 mixes in an
 * overlay of a warm colour and one below mixes it out.
 */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private static final float[] WARM = {0.93f, 0.54f, 0f};
    private static final float[] Q_TO_RGB = {0.621f, -0.647f, 1.702f};
    private final float temperature;
    private final float tint;

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature < 5000 ? 0.0004f * (temperature - 5000) : 0.00006f * (temperature - 5000);
        this.tint = tint / 100f * 0.5226f * 0.1f;
    }

    @Override
    void adjust(float[] rgb) {
        for (int c = 0; c < 3; c++) {
            float value = rgb[c] + tint * Q_TO_RGB[c];
            float overlay = value < 0.5f ? 2 * value * WARM[c] : 1 - 2 * (1 - value) * (1 - WARM[c]);
            rgb[c] = value + (overlay - value) * temperature;
        }
    }
}
