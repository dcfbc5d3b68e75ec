/*
 * Opens PreviewActivity for a tapped folder grid cell, passing that cell's image path as IMG_PATH
 * and the text "FOLDER" as FOLDER_ACTIVITY.
 */
package com.garrivel.photoeditor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ItemClickPreviewListener implements AdapterView.OnItemClickListener {
    final FolderActivity activity;

    ItemClickPreviewListener(FolderActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, PreviewActivity.class);
        // position indexes imagePaths directly, in the same order as the adapter's getItem.
        intent.putExtra("IMG_PATH", this.activity.imagePaths.get(position));
        intent.putExtra("FOLDER_ACTIVITY", "FOLDER");
        this.activity.startActivity(intent);
    }
}
