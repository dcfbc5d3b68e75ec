/*
 * Click listener that opens the gallery for the tapped view once READ_EXTERNAL_STORAGE permission
 * is held.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.helpers.PermissionsHelper;

class StoragePermissionClickListener implements View.OnClickListener {
    final SecondScreen screen;

    StoragePermissionClickListener(SecondScreen secondScreen) {
        this.screen = secondScreen;
    }

    @Override
    public void onClick(View view) {
        // A true result opens the gallery at once; otherwise the grant listener calls openGallery
        // with the same view after permission is granted.
        if (PermissionsHelper.requestPermission(this.screen, "android.permission.READ_EXTERNAL_STORAGE", 533, new StoragePermissionGrantListener(this, view))) {
            this.screen.openGallery(view);
        }
    }
}
