/*
 * Click listener that closes its dialog, hides the editor's check layout, shows the bottom menu
 * again and clears useRootView.
 */
package com.garrivel.photoeditor.activity;

import android.app.Dialog;
import android.view.View;

class DismissHideAndResetClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;
    final Dialog dialog;

    DismissHideAndResetClickListener(MustacheMainEditor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.editor.checkLayout.setVisibility(View.INVISIBLE);
        this.editor.showBottomMenu();
        // With useRootView false, the save-and-share click takes the bitmap path instead of
        // showing the save dialog.
        this.editor.useRootView = false;
    }
}
