/*
 * Starts FolderActivity from the SecondScreen activity it holds, using that screen both as the
 * caller and as the intent's context.
 */
package com.garrivel.photoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OpenFolderClickListener implements View.OnClickListener {
    final SecondScreen screen;

    OpenFolderClickListener(SecondScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        Activity current = this.screen;
        current.startActivity(new Intent(current, FolderActivity.class));
    }
}
