/*
 * Click listener that forwards every click, with the tapped view, to the activity's
 * onStickerItemClicked handler.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
    final EditorActivity activity;

    ActivityClickListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onStickerItemClicked(view);
    }
}
