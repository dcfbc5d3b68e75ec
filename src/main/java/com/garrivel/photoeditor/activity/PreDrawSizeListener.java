/*
 * One-shot pre-draw hook that copies the image view's measured size into the activity's imageWidth
 * and imageHeight, sizes the given layout to match and, when updateRoot is set, passes the same
 * size to setRootSize.
 */
package com.garrivel.photoeditor.activity;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    final EditorActivity activity;
    final RelativeLayout layout;
    final boolean updateRoot;

    PreDrawSizeListener(EditorActivity editorActivity, RelativeLayout relativeLayout, boolean updateRoot) {
        this.activity = editorActivity;
        this.layout = relativeLayout;
        this.updateRoot = updateRoot;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so the size copy runs only on the first pre-draw pass.
        this.activity.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.activity.imageHeight = this.activity.imageView.getMeasuredHeight();
        this.activity.imageWidth = this.activity.imageView.getMeasuredWidth();
        // Match the layout to the measured image size
        this.layout.getLayoutParams().width = this.activity.imageWidth;
        this.layout.getLayoutParams().height = this.activity.imageHeight;
        if (this.updateRoot) {
            this.activity.setRootSize(this.activity.imageWidth, this.activity.imageHeight);
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
