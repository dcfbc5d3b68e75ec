/*
 * All fields are static and package-visible, so any sticker class can read and write them
 * directly. clear and reset put the mark and the cached list back to null.
 */
package com.garrivel.photoeditor.stickers;

import android.widget.RelativeLayout;

/**
 * Shared state of the sticker screens: the layout layers are placed on, the sticker list text
 * read last, and the layer double-tapped last.
 */
public class StickerManager {

    /**
     * The editor's layer area above the picture; set by the editor that sized it last.
     */
    public static RelativeLayout stickerLayout;
    static String cachedStickerJson;
    static StickerLayer doubleTapTarget;

    /**
     * Unmarks the double-tapped layer, so the next text is a new layer.
     */
    public static void clear() {
        // The old target is invalidated before it is dropped, so it redraws without its frame.
        if (doubleTapTarget != null) doubleTapTarget.invalidate();
        doubleTapTarget = null;
    }

    /**
     * Unmarks the marked layer before the picture is captured and drops the cached sticker list, so
     * the next sticker page reads it again.
     */
    public static void reset() {
        clear();
        cachedStickerJson = null;
    }
}
