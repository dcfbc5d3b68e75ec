package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's colour balance filter, midtones only: each channel moves by its shift
 * (-1 to 1) weighted by how much the pixel is a midtone.
 */
public class GPUImageColorBalanceFilter extends GPUImageFilter {
    private float[] midtones = {0f, 0f, 0f};

    public void setMidtones(float[] midtones) {
        this.midtones = midtones;
    }

    @Override
    void adjust(float[] rgb) {
        float l = luminance(rgb);
        float weight = clamp((l - 0.333f) / 0.25f + 0.5f) * clamp((l + 0.333f - 1) / -0.25f + 0.5f) * 0.7f;
        // Luminosity is not preserved here, as GPUImage's filter does by default.
        for (int c = 0; c < 3; c++) rgb[c] += midtones[c] * weight;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
