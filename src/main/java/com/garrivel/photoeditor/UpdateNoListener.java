/*
 * Dismisses the update dialog it was built with when the no button is tapped, leaving MustacheMenu
 * open and the store unopened.
 */
package com.garrivel.photoeditor;

import android.app.Dialog;
import android.view.View;

class UpdateNoListener implements View.OnClickListener {
    final MustacheMenu menu;
    final Dialog dialog;

    UpdateNoListener(MustacheMenu menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
