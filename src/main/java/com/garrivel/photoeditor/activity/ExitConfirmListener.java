package com.garrivel.photoeditor.activity;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;

    ExitConfirmListener(EditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, then the picture is saved without a filter.
        dialog.dismiss();
        this.activity.runFilterTask();
    }
}
