/*
 * Copies each user-made progress value into the editor's opacity, applies it as the alpha of the
 * sticker in UiUtils.photoHolder, and then has stickerView update.
 */
package com.garrivel.photoeditor.activity;

import android.widget.SeekBar;

import com.garrivel.photoeditor.helpers.UiUtils;

class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditorActivity activity;

    SizeSeekBarListener(EditorActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code through setProgress arrive with fromUser false and are ignored, so
        // they leave opacity unchanged.
        if (fromUser) {
            this.activity.opacity = progress;
            app.sticker.DrawableSticker holder = UiUtils.photoHolder;
            // Without a photoHolder the value is still stored, and stickerView.updateStickers() still runs.
            if (holder != null) {
                holder.setAlpha(this.activity.opacity);
            }
            this.activity.stickerView.updateStickers();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
