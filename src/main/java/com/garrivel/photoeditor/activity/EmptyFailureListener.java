/*
 * Failure listener for a Play services task that does nothing on failure: the exception is neither
 * logged nor shown.
 */
package com.garrivel.photoeditor.activity;

import com.google.android.gms.tasks.OnFailureListener;

class EmptyFailureListener implements OnFailureListener {
    final EditorActivity activity;

    EmptyFailureListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
