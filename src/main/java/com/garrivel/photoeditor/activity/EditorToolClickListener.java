package com.garrivel.photoeditor.activity;

import android.view.View;

/**
 * Makes the clicked icon current, lets onBottomIconClicked handle it, then marks a tool as selected.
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
        this.editor.onBottomIconClicked(iconView);
        this.editor.resetFlags();
        // Set after resetFlags, so the reset cannot clear it.
        this.editor.toolSelected = true;
    }
}
