/*
 * Editor version of the view-animation hide listener: when the animation ends, it removes all
 * children of the optional layout, then makes the view INVISIBLE.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class HideViewAnimationListener implements Animation.AnimationListener {
    final MustacheMainEditor editor;
    final LinearLayout layout;
    final View view;

    HideViewAnimationListener(MustacheMainEditor mustacheEditorApp, LinearLayout linearLayout, View view) {
        this.editor = mustacheEditorApp;
        this.layout = linearLayout;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A null layout skips the clearing step; the view is hidden either way.
        if (this.layout != null) {
            this.layout.removeAllViews();
        }
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
