/*
 * Click listener that dismisses its dialog and then calls the editor's confirmExit, the editor
 * counterpart of DismissDialogAndNavigateListener; the dialog closes before confirmExit runs.
 */
package com.garrivel.photoeditor.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogEditorClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;
    final Dialog dialog;

    DismissDialogEditorClickListener(MustacheMainEditor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.editor.confirmExit();
    }
}
