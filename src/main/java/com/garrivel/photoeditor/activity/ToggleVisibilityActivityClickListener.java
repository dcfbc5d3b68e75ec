/*
 * Click listener that swaps the activity's bottom panel for the colour panel, through revealView
 * on API 21 and later and slideUpView on older versions.
 */
package com.garrivel.photoeditor.activity;

import android.os.Build;
import android.view.View;

class ToggleVisibilityActivityClickListener implements View.OnClickListener {
    final EditorActivity activity;

    ToggleVisibilityActivityClickListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.currentView = view;
        this.activity.colorIconsView = view;
        // When the bottom panel is not VISIBLE nothing changes on screen, though both view fields
        // are still updated.
        if (this.activity.bottomChildViewContainer.getVisibility() == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= 21) {
                this.activity.bottomChildViewContainer.setVisibility(View.INVISIBLE);
                this.activity.revealView(this.activity.colorChildViewContainer);
                // The return keeps the older-version slide-up call from also running.
                return;
            }
            // Below API 21, the colour panel slides up over the bottom one.
            this.activity.slideUpView(this.activity.colorChildViewContainer, this.activity.bottomChildViewContainer);
        }
    }
}
