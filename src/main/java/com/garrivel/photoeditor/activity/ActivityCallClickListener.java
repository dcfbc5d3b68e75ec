/*
 * Click listener that holds the editor activity and calls its discardChanges on every click,
 * whatever view was tapped.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class ActivityCallClickListener implements View.OnClickListener {
    final EditorActivity activity;

    ActivityCallClickListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.discardChanges();
    }
}
