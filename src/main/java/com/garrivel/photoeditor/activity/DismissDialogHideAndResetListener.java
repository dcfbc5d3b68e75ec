/*
 * Click listener that closes its dialog, hides the check container, returns the activity to its
 * main view and leaves save mode.
 */
package com.garrivel.photoeditor.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogHideAndResetListener implements View.OnClickListener {
    final EditorActivity activity;
    final Dialog dialog;

    DismissDialogHideAndResetListener(EditorActivity editorActivity, Dialog dialog) {
        this.activity = editorActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // INVISIBLE rather than GONE, so the container keeps its place in the layout.
        this.activity.checkContainer.setVisibility(View.INVISIBLE);
        this.activity.resetToMainView();
        this.activity.isSaveMode = false;
    }
}
