/*
 * Bottom tool click: stores the view as both currentView and bottomIconsView, calls
 * onBottomIconClicked with it, then resetFlags, and last sets toolSelected to true.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class ToolClickListener implements View.OnClickListener {
    final EditorActivity activity;

    ToolClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.currentView = view;
        this.activity.bottomIconsView = view;
        this.activity.onBottomIconClicked(view);
        this.activity.resetFlags();
        this.activity.toolSelected = true;
    }
}
