package com.garrivel.photoeditor.stickers;

import android.content.Context;

/**
 * Failure listener that ignores the error.
 */

class StickerErrorListener implements b.d.c.c.c.b_2 {

    final StickerLayer owner;
    final Context context;

    StickerErrorListener(StickerLayer owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * The failure is dropped. Nothing is reported, and the owning layer is not notified.
     */
    @Override
    public void a(Exception e) {

    }
}
