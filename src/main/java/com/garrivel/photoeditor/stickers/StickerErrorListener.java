/*
 * Failure callback for a Tasks API operation belonging to one StickerLayer; it keeps the layer and
 * a Context, but onFailure takes no action on the exception.
 */
package com.garrivel.photoeditor.stickers;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener that ignores the error.
 */

class StickerErrorListener implements OnFailureListener {

    final StickerLayer owner;
    final Context context;

    StickerErrorListener(StickerLayer owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onFailure(Exception e) {

    }
}
