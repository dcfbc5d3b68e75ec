/*
 * Tab click for MustacheMainEditor: stores the view as both currentTab and defaultTab, passes it
 * to onAccessoryTabClick, calls resetFlags, and finally sets customBgSet to true.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class MainEditorCustomBgClickListener implements View.OnClickListener {
    final MustacheMainEditor activity;

    MainEditorCustomBgClickListener(MustacheMainEditor activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.currentTab = view;
        this.activity.defaultTab = view;
        this.activity.onAccessoryTabClick(view);
        this.activity.resetFlags();
        this.activity.customBgSet = true;
    }
}
