/*
 * Click listener whose only action is to call cancelEdit on the MustacheMainEditor it was built
 * with.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class MainEditorUndoClickListener implements View.OnClickListener {
    final MustacheMainEditor activity;

    MainEditorUndoClickListener(MustacheMainEditor activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.cancelEdit();
    }
}
