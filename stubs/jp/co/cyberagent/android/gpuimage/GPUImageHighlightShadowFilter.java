package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's highlight/shadow filter: shadows (0 unchanged to 1) lift the dark parts,
 * highlights (1 unchanged down to 0) darken the light parts; the colour keeps its hue.
 */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private final float shadows;
    private final float highlights;

    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
        this.shadows = shadows;
        this.highlights = highlights;
    }

    @Override
    void adjust(float[] rgb) {
        float l = luminance(rgb);
        if (l <= 0f) return;
        double shadow = Math.pow(l, 1 / (shadows + 1)) - 0.76 * Math.pow(l, 2 / (shadows + 1)) - l;
        double highlight = 1 - (Math.pow(1 - l, 1 / (2 - highlights)) - 0.8 * Math.pow(1 - l, 2 / (2 - highlights))) - l;
        float scale = (float) ((l + Math.max(0, Math.min(1, shadow)) + Math.max(-1, Math.min(0, highlight))) / l);
        for (int c = 0; c < 3; c++) rgb[c] *= scale;
    }
}
