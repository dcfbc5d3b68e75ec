/*
 * Click listener that stores the tapped view as the activity's currentView before passing it to
 * onBottomIconClicked, so the handler already sees the new value.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class ActivityViewClickListener implements View.OnClickListener {
    final EditorActivity activity;

    ActivityViewClickListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.currentView = view;
        this.activity.onBottomIconClicked(view);
    }
}
