package com.garrivel.photoeditor.activity;

import android.view.View;

/**
 * Passes the clicked view to the editor's addStickerFromView.
 */
class EditorClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    EditorClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.addStickerFromView(view);
    }
}
