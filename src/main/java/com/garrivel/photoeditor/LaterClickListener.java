/*
 * Handles the rate dialog's later button by dismissing the dialog held in MustacheMenu.dialog and
 * then finishing that activity.
 */
package com.garrivel.photoeditor;

import android.view.View;

class LaterClickListener implements View.OnClickListener {
    final MustacheMenu menu;

    LaterClickListener(MustacheMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.dialog.dismiss();
        menu.finish();
    }
}
