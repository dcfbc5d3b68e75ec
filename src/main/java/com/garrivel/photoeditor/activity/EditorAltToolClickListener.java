/*
 * Makes the clicked icon both current and bottom view, hands it to onBottomIconClicked, then calls
 * resetFlags before setting altToolSelected, so this flag survives the reset.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class EditorAltToolClickListener implements View.OnClickListener {
    final EditorActivity editor;

    EditorAltToolClickListener(EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View iconView) {
        this.editor.currentView = iconView;
        this.editor.bottomIconsView = iconView;
        this.editor.onBottomIconClicked(iconView);
        this.editor.resetFlags();
        this.editor.altToolSelected = true;
    }
}
