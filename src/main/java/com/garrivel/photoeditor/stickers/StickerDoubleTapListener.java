/*
 * Double-tap callback bound to one StickerLayer: each double tap stores that layer in the static
 * StickerManager.doubleTapTarget, then returns the base listener's result, which reports the event
 * as not consumed.
 */
package com.garrivel.photoeditor.stickers;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Records the double-tapped StickerLayer in StickerManager.
 */

class StickerDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    final StickerLayer owner;

    StickerDoubleTapListener(StickerLayer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        StickerManager.doubleTapTarget = owner;
        return super.onDoubleTap(e);
    }
}
