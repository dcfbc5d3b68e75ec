/*
 * Bridges the sticker view's callbacks to a MustacheMainEditor. Adding or clicking a sticker first
 * turns the view's border and icons on, then applies it; drag, zoom, flip and double-tap only
 * apply it.
 */
package com.garrivel.photoeditor.activity;

import app.sticker.Sticker;
import com.garrivel.photoeditor.helpers.UiUtils;
import views.StickerView;

/**
 * Forwards sticker events to the editor; most of them pass the sticker to applySticker.
 */
class StickerOperationListener implements StickerView.OnStickerOperationListener {
    final MustacheMainEditor editor;

    StickerOperationListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        this.editor.stickerView.setShowBorder(true);
        this.editor.stickerView.setShowIcons(true);
        this.editor.applySticker(sticker);
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        this.editor.stickerView.setShowBorder(true);
        this.editor.stickerView.setShowIcons(true);
        this.editor.applySticker(sticker);
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        // Deletion does not call the editor; it clears the shared static UiUtils.photoHolder
        // instead.
        UiUtils.photoHolder = null;
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        // Called again after each finished drag, so the editor receives the sticker after every
        // move.
        this.editor.applySticker(sticker);
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        this.editor.applySticker(sticker);
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        this.editor.applySticker(sticker);
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        this.editor.applySticker(sticker);
    }

    @Override
    public void onEmptyAreaTouched() {
        // A touch on empty area ends the current edit through cancelEdit rather than applying
        // anything.
        this.editor.cancelEdit();
    }
}
