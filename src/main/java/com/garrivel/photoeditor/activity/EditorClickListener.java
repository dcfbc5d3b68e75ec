package com.garrivel.photoeditor.activity;

import android.view.View;

/**
 * Passes the clicked view to the editor's access$3400.
 */
class EditorClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    EditorClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        MustacheMainEditor.access$3400(this.editor, view);
    }
}
