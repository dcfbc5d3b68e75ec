/*
 * Click listener that replaces the activity's colour panel with the opacity seek-bar panel,
 * through revealView on API 21 and later and slideUpView on older versions.
 */
package com.garrivel.photoeditor.activity;

import android.os.Build;
import android.view.View;

class ToggleVisibilityFlatClickListener implements View.OnClickListener {
    final EditorActivity activity;

    ToggleVisibilityFlatClickListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.currentView = view;
        // This acts only while the colour panel is VISIBLE; otherwise currentView is the only
        // thing that changes.
        if (this.activity.colorChildViewContainer.getVisibility() == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= 21) {
                this.activity.colorChildViewContainer.setVisibility(View.INVISIBLE);
                this.activity.revealView(this.activity.opacitySeekBarContainer);
                // The return skips the slide-up path.
                return;
            }
            // Below API 21, the opacity panel slides up over the colour one.
            this.activity.slideUpView(this.activity.opacitySeekBarContainer, this.activity.colorChildViewContainer);
        }
    }
}
