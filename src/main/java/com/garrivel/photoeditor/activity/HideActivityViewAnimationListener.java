/*
 * View-animation listener for the activity that, when the animation ends, empties the given layout
 * if one was passed and then makes the target view INVISIBLE.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class HideActivityViewAnimationListener implements Animation.AnimationListener {
    final EditorActivity activity;
    final LinearLayout layout;
    final View view;

    HideActivityViewAnimationListener(EditorActivity editorActivity, LinearLayout linearLayout, View view) {
        this.activity = editorActivity;
        this.layout = linearLayout;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The layout may be null, in which case only the view is hidden.
        if (this.layout != null) {
            this.layout.removeAllViews();
        }
        // INVISIBLE keeps the view's space in the layout.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
