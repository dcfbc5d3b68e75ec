package com.garrivel.photoeditor.activity;

import android.widget.SeekBar;

import com.garrivel.photoeditor.helpers.UiUtils;

class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditorActivity activity;

    SizeSeekBarListener(EditorActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user change opacity; programmatic setProgress calls leave it
        // untouched.
        if (fromUser) {
            this.activity.opacity = progress;
            e.a.a.e_2 holder = UiUtils.photoHolder;
            // Without a photoHolder the value is still stored, and stickerView.b() still runs.
            if (holder != null) {
                holder.a(this.activity.opacity);
            }
            this.activity.stickerView.b();
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
