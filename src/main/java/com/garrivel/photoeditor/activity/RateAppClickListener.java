/*
 * Builds a store details address from this app's package name and passes it as the single argument
 * to StoreOpenTask.execute.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.helpers.StoreOpenTask;

class RateAppClickListener implements View.OnClickListener {
    final SecondScreen screen;

    RateAppClickListener(SecondScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://play.google.com/store/apps/details?id=");
        urlBuilder.append(this.screen.getPackageName());
        String storeUrl = urlBuilder.toString();
        new StoreOpenTask(this.screen).execute(new String[]{storeUrl});
    }
}
