/*
 * Click listener that only dismisses the dialog it was built with and leaves the editor's state as
 * it is.
 */
package com.garrivel.photoeditor.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;
    final Dialog dialog;

    DismissDialogClickListener(MustacheMainEditor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
