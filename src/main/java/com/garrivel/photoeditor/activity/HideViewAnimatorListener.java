/*
 * Property-animator version for the editor: when the animator ends, it empties the optional layout
 * and then makes the view INVISIBLE.
 */
package com.garrivel.photoeditor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final MustacheMainEditor editor;
    final LinearLayout layout;
    final View view;

    HideViewAnimatorListener(MustacheMainEditor mustacheEditorApp, LinearLayout linearLayout, View view) {
        this.editor = mustacheEditorApp;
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
