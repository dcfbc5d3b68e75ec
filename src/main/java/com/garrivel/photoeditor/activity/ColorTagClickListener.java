/*
 * Click listener that tints the shared sticker photo holder with the colour stored in the tapped
 * view's tag, then redraws the stickers.
 */
package com.garrivel.photoeditor.activity;

import android.graphics.Color;
import android.view.View;

import com.garrivel.photoeditor.helpers.UiUtils;

class ColorTagClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    ColorTagClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (UiUtils.photoHolder != null) {
            // The tag text must be a colour that parseColor accepts, such as "#FF0000"; any other
            // text makes it throw IllegalArgumentException.
            UiUtils.photoHolder.setTint(Color.parseColor("" + view.getTag()));
        }
        this.editor.stickerView.updateStickers();
    }
}
