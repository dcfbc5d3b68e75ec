/*
 * Runs before the next draw to copy the measured size of the editor's bottomImage into scaledWidth
 * and scaledHeight, size photoViewWrapper to match and, when resize is set, pass that size to
 * resizeLayouts.
 */
package com.garrivel.photoeditor.activity;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class PreDrawResizeListener implements ViewTreeObserver.OnPreDrawListener {
    final MustacheMainEditor editor;
    final RelativeLayout photoViewWrapper;
    final boolean resize;

    PreDrawResizeListener(MustacheMainEditor editor, RelativeLayout photoViewWrapper, boolean resize) {
        this.editor = editor;
        this.photoViewWrapper = photoViewWrapper;
        this.resize = resize;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so the measurement happens only once per registration.
        this.editor.bottomImage.getViewTreeObserver().removeOnPreDrawListener(this);
        this.editor.scaledHeight = this.editor.bottomImage.getMeasuredHeight();
        this.editor.scaledWidth = this.editor.bottomImage.getMeasuredWidth();
        this.photoViewWrapper.getLayoutParams().width = this.editor.scaledWidth;
        this.photoViewWrapper.getLayoutParams().height = this.editor.scaledHeight;
        if (this.resize) {
            this.editor.resizeLayouts(this.editor.scaledWidth, this.editor.scaledHeight);
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
