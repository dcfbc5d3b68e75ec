package com.garrivel.photoeditor.activity;

import com.garrivel.photoeditor.helpers.PermissionsHelper;

/**
 * Grant listener that holds the editor; once storage is granted it starts the save.
 */
class PermissionGrantListener implements PermissionsHelper.OnPermissionGrantListener {
    final MustacheMainEditor editor;

    PermissionGrantListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onPermissionGranted() {
        this.editor.startDownloadTask();
    }
}
