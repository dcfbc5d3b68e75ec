/*
 * Seek-bar listener that turns user-made progress changes into sticker opacity: it stores the
 * value, sets it as the shared photo holder's alpha and redraws the stickers.
 */
package com.garrivel.photoeditor.activity;

import android.widget.SeekBar;

import com.garrivel.photoeditor.helpers.UiUtils;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MustacheMainEditor editor;

    SeekBarListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code, such as setProgress, are skipped, so only the user's drags update
        // the opacity.
        if (fromUser) {
            this.editor.opacityValue = progress;
            if (UiUtils.photoHolder != null) {
                UiUtils.photoHolder.setAlpha(this.editor.opacityValue);
            }
            this.editor.stickerView.updateStickers();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
