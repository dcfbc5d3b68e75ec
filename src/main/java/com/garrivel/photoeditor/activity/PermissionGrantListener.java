package com.garrivel.photoeditor.activity;

import com.garrivel.photoeditor.helpers.PermissionsHelper;

/**
 * Grant listener that holds the editor and implements nothing itself.
 */
class PermissionGrantListener implements PermissionsHelper.OnPermissionGrantListener {
    final MustacheMainEditor editor;

    PermissionGrantListener(MustacheMainEditor editor) {
        this.editor = editor;
    }
}
