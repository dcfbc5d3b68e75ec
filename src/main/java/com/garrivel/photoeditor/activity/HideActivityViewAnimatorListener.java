/*
 * Property-animator counterpart of the activity's view-animation hide listener: when the animation
 * ends, it clears the optional layout's children and makes the view INVISIBLE.
 */
package com.garrivel.photoeditor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

class HideActivityViewAnimatorListener extends AnimatorListenerAdapter {
    final EditorActivity activity;
    final LinearLayout layout;
    final View view;

    HideActivityViewAnimatorListener(EditorActivity editorActivity, LinearLayout linearLayout, View view) {
        this.activity = editorActivity;
        this.layout = linearLayout;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.layout != null) {
            this.layout.removeAllViews();
        }
        this.view.setVisibility(View.INVISIBLE);
    }
}
