package com.garrivel.photoeditor.activity;

import android.view.View;

/**
 * Makes the clicked icon current, lets access$3200 handle it, then marks a tool as selected.
 */
class EditorToolClickListener implements View.OnClickListener {
    final EditorActivity editor;

    EditorToolClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View iconView) {
        this.editor.currentView = iconView;
        this.editor.bottomIconsView = iconView;
        EditorActivity.access$3200(this.editor, iconView);
        this.editor.resetFlags();
        // Set after resetFlags, so the reset cannot clear it.
        this.editor.toolSelected = true;
    }
}
