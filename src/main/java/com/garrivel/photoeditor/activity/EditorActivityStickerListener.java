/*
 * Bridges StickerView's operation callbacks to EditorActivity. Add and click first switch the
 * view's border and icons on, then hand the sticker over. Deleting a CircleHandleSticker clears
 * the shared UiUtils.photoHolder. A touch on empty space calls discardChanges. No callback here
 * keeps state of its own; everything lands on the activity or on UiUtils.
 */
package com.garrivel.photoeditor.activity;

import app.sticker.CircleHandleSticker;
import app.sticker.Sticker;
import com.garrivel.photoeditor.helpers.UiUtils;
import views.StickerView;

/**
 * Keeps the activity in sync with sticker edits. Every add, select, move, scale, flip or edit goes
 * through applySticker.
 */
class EditorActivityStickerListener implements StickerView.OnStickerOperationListener {
    /**
     * Held for the listener's lifetime; it gives access to the activity's stickerView,
     * applySticker and discardChanges.
     */
    final EditorActivity activity;

    EditorActivityStickerListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        // Add and select both turn the border and icons on, so the new or chosen sticker shows its
        // handles.
        this.activity.stickerView.setShowBorder(true);
        this.activity.stickerView.setShowIcons(true);
        // These are the same three steps as onStickerClicked, so an added sticker is treated
        // exactly like a tapped one.
        this.activity.applySticker(sticker);
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        this.activity.stickerView.setShowBorder(true);
        this.activity.stickerView.setShowIcons(true);
        this.activity.applySticker(sticker);
    }

    /**
     * Other sticker kinds leave photoHolder as it is. Deletion never calls applySticker.
     */
    @Override
    public void onStickerDeleted(Sticker sticker) {
        // Forget the held sticker once it is removed
        if (sticker instanceof CircleHandleSticker) {
            // photoHolder is shared static state. Clearing it makes the opacity and tint handlers,
            // which null-check it, do nothing until another sticker is held.
            UiUtils.photoHolder = null;
        }
    }

    /**
     * Move, scale, flip and edit only re-apply the sticker and leave the border and icon state as
     * it is.
     */
    @Override
    public void onStickerDragFinished(Sticker sticker) {
        this.activity.applySticker(sticker);
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        this.activity.applySticker(sticker);
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        this.activity.applySticker(sticker);
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        this.activity.applySticker(sticker);
    }

    @Override
    public void onEmptyAreaTouched() {
        // Clearing every sticker discards the activity's changes.
        this.activity.discardChanges();
    }
}
