package com.garrivel.photoeditor.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.garrivel.photoeditor.stickers.StickerManager;

import common.image.ImageManager;

/**
 * Save click. In root-view mode it only shows the save dialog; otherwise it caches the edited
 * bitmap, notifies that ads are ready and recycles the bitmap.
 */
class SaveAndShareClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    SaveAndShareClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (this.editor.useRootView) {
            this.editor.showSaveDialog();
            return;
        }
        StickerManager.reset();
        // Border and icons are turned off before launchFilterEditor produces the bitmap.
        this.editor.stickerView.setShowBorder(false);
        this.editor.stickerView.setShowIcons(false);
        Bitmap bitmap = this.editor.launchFilterEditor();
        // Fall back to the original image when no edited bitmap is available
        if (bitmap != null && !bitmap.isRecycled()) {
            ImageManager.getInstance().setBitmap(bitmap, true, true);
        } else {
            ImageManager.getInstance().setBitmap(this.editor.imageBitmap, true, true);
        }
        this.editor.openEffectsEditor();
        // Runs on both branches, with whatever launchFilterEditor returned, including null.
        // imageBitmap is never recycled here.
        this.editor.recycleBitmap(bitmap);
    }
}
