package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.helpers.PermissionsHelper;

/**
 * Grant listener that keeps the storage click listener and the tapped view; once storage is granted
 * it opens the gallery.
 */
class StoragePermissionGrantListener implements PermissionsHelper.OnPermissionGrantListener {
    final StoragePermissionClickListener clickListener;
    final View view;

    StoragePermissionGrantListener(StoragePermissionClickListener storagePermissionClickListener, View view) {
        this.clickListener = storagePermissionClickListener;
        this.view = view;
    }

    @Override
    public void onPermissionGranted() {
        this.clickListener.screen.openGallery(this.view);
    }
}
