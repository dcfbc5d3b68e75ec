/*
 * A single static factory turns an adjustment type and a signed strength into a configured
 * GPUImage filter. Each call returns a new filter.
 */
package editor.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * Makes the GPUImage filter of each adjustment.
 */
public class FilterTools {

    public enum FilterType {
        BRIGHTNESS, CONTRAST, SHARPEN, WHITE_BALANCE, SATURATION, HIGHLIGHT, SHADOW, COLOR_BALANCE
    }

    /**
     * Strength runs from -1 to 1; 0 leaves the picture as it is. Highlight and shadow only work
     * one way, so below 0 they do nothing.
     */
    public static GPUImageFilter createFilter(FilterType type, float strength) {
        switch (type) {
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(strength);
            case CONTRAST:
                // Contrast and saturation treat 1 as neutral, so a strength from -1 to 1 gives 0
                // to 2; for example, 0.5 gives 1.5.
                return new GPUImageContrastFilter(1 + strength);
            case SHARPEN:
                // Sharpness spans -4 to 4, with 0 as neutral.
                return new GPUImageSharpenFilter(4 * strength);
            case WHITE_BALANCE:
                // A temperature of 5000 is treated as neutral here, so strengths from -1 to 1 give
                // 2000 to 8000, with tint fixed at 0.
                return new GPUImageWhiteBalanceFilter(5000 + 3000 * strength, 0);
            case SATURATION:
                return new GPUImageSaturationFilter(1 + strength);
            case HIGHLIGHT:
                // Highlights fall from 1 (unchanged) towards 0 while shadows stay at 0; for
                // example, strength 0.4 gives 0.6.
                return new GPUImageHighlightShadowFilter(0, 1 - Math.max(strength, 0));
            case SHADOW:
                // Shadows rise from 0 while highlights stay at 1; for example, strength 0.4 gives
                // 0.4.
                return new GPUImageHighlightShadowFilter(Math.max(strength, 0), 1);
            default:
                // Temperature: midtones towards red above 0, towards blue below.
                GPUImageColorBalanceFilter filter = new GPUImageColorBalanceFilter();
                // The default branch covers COLOR_BALANCE. For example, strength 0.5 gives
                // midtones of {0.15, 0, -0.15}.
                filter.setMidtones(new float[]{0.3f * strength, 0f, -0.3f * strength});
                return filter;
        }
    }
}
