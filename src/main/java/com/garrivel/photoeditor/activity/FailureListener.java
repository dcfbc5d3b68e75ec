/*
 * An OnFailureListener tied to a MustacheMainEditor; its onFailure has an empty body, so a task
 * failure has no effect here.
 */
package com.garrivel.photoeditor.activity;

import com.google.android.gms.tasks.OnFailureListener;

class FailureListener implements OnFailureListener {
    final MustacheMainEditor editor;

    FailureListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
