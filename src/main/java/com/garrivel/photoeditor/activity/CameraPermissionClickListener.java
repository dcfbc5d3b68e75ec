/*
 * Click listener that opens the camera for the tapped view once CAMERA permission is held.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.helpers.PermissionsHelper;

class CameraPermissionClickListener implements View.OnClickListener {
    final SecondScreen screen;

    CameraPermissionClickListener(SecondScreen secondScreen) {
        this.screen = secondScreen;
    }

    @Override
    public void onClick(View view) {
        // A true result dispatches the camera at once; otherwise the grant listener, which keeps
        // this listener and the same view, calls dispatchCamera after permission is granted.
        if (PermissionsHelper.requestPermission(this.screen, "android.permission.CAMERA", 532, new CameraPermissionGrantListener(this, view))) {
            this.screen.dispatchCamera(view);
        }
    }
}
