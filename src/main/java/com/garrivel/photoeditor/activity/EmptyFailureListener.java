package com.garrivel.photoeditor.activity;

/**
 * Failure callback that takes no action, so the error is ignored.
 */
class EmptyFailureListener implements b.d.c.c.c.b_2 {
    final EditorActivity activity;

    EmptyFailureListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void a(Exception exception) {
    }
}
