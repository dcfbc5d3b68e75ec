/*
 * Click listener that closes the given dialog and then calls the activity's confirmExit, so the
 * dialog is dismissed before the exit goes ahead.
 */
package com.garrivel.photoeditor.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogAndNavigateListener implements View.OnClickListener {
    final EditorActivity activity;
    final Dialog dialog;

    DismissDialogAndNavigateListener(EditorActivity editorActivity, Dialog dialog) {
        this.activity = editorActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.confirmExit();
    }
}
