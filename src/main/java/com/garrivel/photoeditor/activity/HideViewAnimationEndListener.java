/*
 * View-animation listener that makes the given view INVISIBLE once the animation finishes; start
 * and repeat events are ignored, and no layout is cleared.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;
import android.view.animation.Animation;

class HideViewAnimationEndListener implements Animation.AnimationListener {
    final EditorActivity activity;
    final View view;

    HideViewAnimationEndListener(EditorActivity editorActivity, View view) {
        this.activity = editorActivity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE, so the surrounding layout does not shift.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
