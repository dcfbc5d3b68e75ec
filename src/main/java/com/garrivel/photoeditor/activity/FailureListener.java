package com.garrivel.photoeditor.activity;

/**
 * Failures are ignored and the exception is dropped.
 */
class FailureListener implements b.d.c.c.c.b_2 {
    final MustacheMainEditor editor;

    FailureListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void a(Exception exception) {
    }
}
