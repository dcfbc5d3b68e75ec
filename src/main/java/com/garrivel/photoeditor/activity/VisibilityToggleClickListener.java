package com.garrivel.photoeditor.activity;

import android.os.Build;
import android.view.View;

/**
 * Records the clicked tab in both fields, then swaps the bottom container for the colour
 * container.
 */
class VisibilityToggleClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    VisibilityToggleClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.editor.currentTab = v;
        this.editor.lastTab = v;
        // Acts only while the container is visible; otherwise only the tab fields change.
        if (this.editor.bottomChildContainer.getVisibility() == View.VISIBLE) {
            // From SDK 21, the bottom container is hidden directly; older versions hand both
            // containers to slideUpShow.
            if (Build.VERSION.SDK_INT >= 21) {
                this.editor.bottomChildContainer.setVisibility(View.INVISIBLE);
                this.editor.circularRevealShow(this.editor.colorChildContainer);
                return;
            }
            this.editor.slideUpShow(this.editor.colorChildContainer, this.editor.bottomChildContainer);
        }
    }
}
