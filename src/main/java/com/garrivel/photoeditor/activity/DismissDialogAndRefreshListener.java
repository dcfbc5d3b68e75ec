/*
 * Click listener that closes the given dialog and then discards the activity's changes through
 * discardChanges, the same call ActivityCallClickListener makes without a dialog.
 */
package com.garrivel.photoeditor.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogAndRefreshListener implements View.OnClickListener {
    final EditorActivity activity;
    final Dialog dialog;

    DismissDialogAndRefreshListener(EditorActivity editorActivity, Dialog dialog) {
        this.activity = editorActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.discardChanges();
    }
}
