/*
 * Click listener that only dismisses the dialog passed to its constructor and makes no other
 * change to the activity.
 */
package com.garrivel.photoeditor.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogOnlyListener implements View.OnClickListener {
    final EditorActivity activity;
    final Dialog dialog;

    DismissDialogOnlyListener(EditorActivity editorActivity, Dialog dialog) {
        this.activity = editorActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
