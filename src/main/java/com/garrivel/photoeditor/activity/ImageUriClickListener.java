/*
 * Click listener that reloads the image from the launching intent's "image_Uri" extra and displays
 * it.
 */
package com.garrivel.photoeditor.activity;

import android.net.Uri;
import android.view.View;

class ImageUriClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    ImageUriClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Overwrites sourceImageUri on every click, before displayImage runs.
        this.editor.sourceImageUri = Uri.parse(this.editor.getIntent().getStringExtra("image_Uri"));
        // If the extra is missing, Uri.parse receives null and throws before displayImage runs.
        this.editor.displayImage(false);
    }
}
