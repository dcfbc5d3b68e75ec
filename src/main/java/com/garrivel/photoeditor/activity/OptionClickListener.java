package com.garrivel.photoeditor.activity;

import android.view.View;

/**
 * Hands the index and options it was built with to access$1300 on each click.
 */
class OptionClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;
    final int index;
    final String[] options;

    OptionClickListener(MustacheMainEditor editor, int i, String[] strArr) {
        this.editor = editor;
        this.index = i;
        this.options = strArr;
    }

    @Override
    public void onClick(View dialog) {
        MustacheMainEditor.access$1300(this.editor, dialog, this.index, this.options);
    }
}
