/*
 * Handles the menu's start view by opening SecondScreen on top of MustacheMenu, which is not
 * finished and stays in the back stack.
 */
package com.garrivel.photoeditor;

import android.content.Intent;
import android.view.View;

import com.garrivel.photoeditor.activity.SecondScreen;

class StartClickListener implements View.OnClickListener {
    final MustacheMenu menu;

    StartClickListener(MustacheMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(menu, SecondScreen.class);
        menu.startActivity(i);
    }
}
