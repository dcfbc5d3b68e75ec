/*
 * Handles the rate dialog's rate button: it dismisses MustacheMenu's dialog, builds the store
 * details link from the app's package name and hands that link to a new StoreOpenTask to open.
 */
package com.garrivel.photoeditor;

import android.view.View;

import com.garrivel.photoeditor.helpers.StoreOpenTask;

class RateClickListener implements View.OnClickListener {
    final MustacheMenu menu;

    RateClickListener(MustacheMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.dialog.dismiss();
        String link = "https://play.google.com/store/apps/details?id=" + menu.getPackageName();
        new StoreOpenTask(menu).execute(link);
    }
}
