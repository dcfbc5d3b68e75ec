/*
 * Stores the clicked view as currentTab and passes it to onAccessoryTabClick; unlike the other tab
 * listeners it leaves defaultTab and the flags untouched.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class MainEditorSelectClickListener implements View.OnClickListener {
    final MustacheMainEditor activity;

    MainEditorSelectClickListener(MustacheMainEditor activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.currentTab = view;
        this.activity.onAccessoryTabClick(view);
    }
}
