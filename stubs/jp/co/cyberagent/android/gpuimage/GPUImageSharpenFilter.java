package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's sharpen filter: each channel is weighted up by 1 + 4 * sharpness and its
 * four neighbours (edges repeated) are taken off with weight sharpness (-4 to 4, 0 unchanged).
 */
public class GPUImageSharpenFilter extends GPUImageFilter {
    private final float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    void apply(int[] pixels, int width, int height) {
        int[] source = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int[] around = {source[y * width + Math.max(x - 1, 0)], source[y * width + Math.min(x + 1, width - 1)],
                        source[Math.max(y - 1, 0) * width + x], source[Math.min(y + 1, height - 1) * width + x]};
                int result = source[i] & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    float sum = 0;
                    for (int p : around) sum += (p >> shift) & 0xff;
                    float value = ((source[i] >> shift) & 0xff) * (1 + 4 * sharpness) - sum * sharpness;
                    result |= toByte(value / 255f) << shift;
                }
                pixels[i] = result;
            }
        }
    }
}
