/*
 * Reloads the editor's image from the "image_Uri" string extra of the activity's launch intent,
 * storing it in sourceImageUri and then calling showImage(false).
 */
package com.garrivel.photoeditor.activity;

import android.net.Uri;
import android.view.View;

class ImageUriLoadListener implements View.OnClickListener {
    final EditorActivity activity;

    ImageUriLoadListener(EditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String uriText = this.activity.getIntent().getStringExtra("image_Uri");
        this.activity.sourceImageUri = Uri.parse(uriText);
        this.activity.showImage(false);
    }
}
