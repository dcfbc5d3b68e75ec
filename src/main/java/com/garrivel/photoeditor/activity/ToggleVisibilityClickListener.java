/*
 * Click listener that swaps the editor's colour panel for the opacity panel while the colour panel
 * is showing, through circularRevealShow on API 21 and later and slideUpShow on older versions.
 */
package com.garrivel.photoeditor.activity;

import android.os.Build;
import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    ToggleVisibilityClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.currentTab = view;
        // If the colour panel is not VISIBLE, currentTab is the only thing that changes.
        if (this.editor.colorChildContainer.getVisibility() == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= 21) {
                this.editor.colorChildContainer.setVisibility(View.INVISIBLE);
                this.editor.circularRevealShow(this.editor.opacityContainer);
                // The return keeps the older-version path from also running.
                return;
            }
            // Below API 21, slideUpShow is given both panels.
            this.editor.slideUpShow(this.editor.opacityContainer, this.editor.colorChildContainer);
        }
    }
}
