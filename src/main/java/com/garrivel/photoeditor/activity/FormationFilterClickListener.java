package com.garrivel.photoeditor.activity;

import android.content.DialogInterface;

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
        // Raised before the request is issued, so the flag is already set when loading starts.
        this.activity.filterRequested = true;
        b.d.c.d.a.d.e_2.Builder builder = b.d.c.d.a.d.e_2.a();
        builder.a("formationfilter");
        b.d.c.d.a.d.e_2 request = builder.a();
        this.activity.moduleManager.a(request);
    }
}
