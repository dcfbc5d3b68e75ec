/*
 * Click listener that sends a tap to the activity's bottom-icon handler and marks a sticker as
 * selected.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class ActivityOverlayClickListener implements View.OnClickListener {
    final EditorActivity activity;

    ActivityOverlayClickListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.currentView = view;
        this.activity.bottomIconsView = view;
        this.activity.onBottomIconClicked(view);
        // Set after resetFlags, so isStickerSelected ends true whatever resetFlags changes.
        this.activity.resetFlags();
        this.activity.isStickerSelected = true;
    }
}
