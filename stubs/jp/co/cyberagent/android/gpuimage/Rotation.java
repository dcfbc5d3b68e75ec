/*
 * Only the four constants; GPUImage's asInt and fromInt methods are absent.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's Rotation (the library is not served here).
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
