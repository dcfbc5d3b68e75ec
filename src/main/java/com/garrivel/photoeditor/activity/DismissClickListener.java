/*
 * Closes the editor's hintDialog on click and, unlike DismissSaveClickListener, leaves preferences
 * unchanged.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    DismissClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.hintDialog.dismiss();
    }
}
