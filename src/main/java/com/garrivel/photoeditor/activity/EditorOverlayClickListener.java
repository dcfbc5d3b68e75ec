/*
 * Click listener that makes the tapped view the editor's current and default tab, runs the
 * accessory-tab handler, then resets flags and marks a sticker as selected.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class EditorOverlayClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    EditorOverlayClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.currentTab = view;
        this.editor.defaultTab = view;
        this.editor.onAccessoryTabClick(view);
        this.editor.resetFlags();
        this.editor.stickerSelected = true;
    }
}
