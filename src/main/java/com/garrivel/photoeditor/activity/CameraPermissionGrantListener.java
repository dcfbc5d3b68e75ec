package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.helpers.PermissionsHelper;

/**
 * Grant listener that keeps the camera click listener and the tapped view; once CAMERA is granted
 * it dispatches the camera.
 */
class CameraPermissionGrantListener implements PermissionsHelper.OnPermissionGrantListener {
    final CameraPermissionClickListener clickListener;
    final View view;

    CameraPermissionGrantListener(CameraPermissionClickListener cameraPermissionClickListener, View view) {
        this.clickListener = cameraPermissionClickListener;
        this.view = view;
    }

    @Override
    public void onPermissionGranted() {
        this.clickListener.screen.dispatchCamera(this.view);
    }
}
