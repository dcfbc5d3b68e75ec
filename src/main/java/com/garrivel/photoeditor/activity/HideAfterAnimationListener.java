/*
 * Hides the given container once its animation ends; the start and repeat callbacks do nothing.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;
import android.view.animation.Animation;

class HideAfterAnimationListener implements Animation.AnimationListener {
    final MustacheMainEditor editor;
    final View containerToDismiss;

    HideAfterAnimationListener(MustacheMainEditor editor, View view) {
        this.editor = editor;
        this.containerToDismiss = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation mAnimation) {
        // INVISIBLE keeps the container's layout space, unlike GONE, so neighbouring views do not
        // shift.
        this.containerToDismiss.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
