/*
 * Click listener that closes the given dialog and then calls the editor's cancelEdit, so the
 * dialog is gone before the edit is cancelled.
 */
package com.garrivel.photoeditor.activity;

import android.app.Dialog;
import android.view.View;

class DismissAndRefreshClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;
    final Dialog dialog;

    DismissAndRefreshClickListener(MustacheMainEditor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.editor.cancelEdit();
    }
}
