/*
 * Click listener that closes the activity's hint dialog; unlike SavePreferenceClickListener, it
 * does not write the hint preference.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class DismissActivityDialogClickListener implements View.OnClickListener {
    final EditorActivity activity;

    DismissActivityDialogClickListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hintDialog.dismiss();
    }
}
