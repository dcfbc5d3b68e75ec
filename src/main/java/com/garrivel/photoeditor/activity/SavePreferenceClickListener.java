/*
 * Click listener that closes the hint dialog and stores true under hintPrefKey in the activity's
 * preferences.
 */
package com.garrivel.photoeditor.activity;

import android.content.SharedPreferences;
import android.view.View;

class SavePreferenceClickListener implements View.OnClickListener {
    final EditorActivity activity;

    SavePreferenceClickListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hintDialog.dismiss();
        SharedPreferences.Editor editor = this.activity.preferences.edit();
        editor.putBoolean(this.activity.hintPrefKey, true);
        // commit writes synchronously, so the value is saved before onClick returns.
        editor.commit();
    }
}
