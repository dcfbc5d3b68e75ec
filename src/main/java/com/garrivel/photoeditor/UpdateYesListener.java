/*
 * Handles the update dialog's yes button: it dismisses the dialog it was built with, then passes
 * the store details link for this package to a new StoreOpenTask. It works like RateClickListener
 * but closes the separate update dialog rather than MustacheMenu's rate dialog.
 */
package com.garrivel.photoeditor;

import android.app.Dialog;
import android.view.View;

import com.garrivel.photoeditor.helpers.StoreOpenTask;

class UpdateYesListener implements View.OnClickListener {
    final MustacheMenu menu;
    final Dialog dialog;

    UpdateYesListener(MustacheMenu menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String link = "https://play.google.com/store/apps/details?id=" + menu.getPackageName();
        new StoreOpenTask(menu).execute(link);
    }
}
