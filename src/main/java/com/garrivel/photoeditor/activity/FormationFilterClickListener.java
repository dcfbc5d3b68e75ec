/*
 * Dialog button listener that asks the editor's moduleManager to install one split-install module;
 * the which argument is ignored, so any button of the dialog does the same.
 */
package com.garrivel.photoeditor.activity;

import android.content.DialogInterface;

import com.google.android.play.core.splitinstall.SplitInstallRequest;

class FormationFilterClickListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;

    FormationFilterClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the dialog, raises filterRequested, then passes moduleManager a request built from
     * "formationfilter".
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.filterRequested = true;
        SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
        // The module goes on the builder before build(), since the built request is passed to
        // startInstall as it is.
        builder.addModule("formationfilter");
        SplitInstallRequest request = builder.build();
        this.activity.moduleManager.startInstall(request);
    }
}
