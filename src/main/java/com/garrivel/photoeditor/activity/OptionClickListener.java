package com.garrivel.photoeditor.activity;

import android.view.View;

/**
 * Hands the index and options it was built with to downloadSticker on each click.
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
        this.editor.downloadSticker(dialog, this.index, this.options);
    }
}
