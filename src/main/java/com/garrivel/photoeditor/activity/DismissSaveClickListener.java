/*
 * Closes the editor's hint dialog and stores true under the editor's dontShowAgainKey in its
 * prefs, using commit, which writes synchronously on the click thread.
 */
package com.garrivel.photoeditor.activity;

import android.content.SharedPreferences;
import android.view.View;

class DismissSaveClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    DismissSaveClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.hintDialog.dismiss();
        SharedPreferences.Editor e = this.editor.prefs.edit();
        e.putBoolean(this.editor.dontShowAgainKey, true);
        e.commit();
    }
}
