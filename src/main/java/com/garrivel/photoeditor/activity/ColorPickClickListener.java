/*
 * Tints the sticker held in UiUtils.photoHolder with the colour named by the clicked view's tag,
 * then has the editor's stickerView run updateStickers even when no sticker is held.
 */
package com.garrivel.photoeditor.activity;

import android.graphics.Color;
import android.view.View;

import com.garrivel.photoeditor.helpers.UiUtils;

class ColorPickClickListener implements View.OnClickListener {
    final EditorActivity activity;

    ColorPickClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        app.sticker.DrawableSticker holder = UiUtils.photoHolder;
        if (holder != null) {
            StringBuilder colorText = new StringBuilder();
            colorText.append("");
            // The tag becomes text, for example "#FF0000"; a null tag becomes "null", and text
            // Color.parseColor cannot read makes it throw.
            colorText.append(view.getTag());
            holder.setTint(Color.parseColor(colorText.toString()));
        }
        this.activity.stickerView.updateStickers();
    }
}
