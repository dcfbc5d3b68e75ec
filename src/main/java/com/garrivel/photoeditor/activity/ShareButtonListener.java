package com.garrivel.photoeditor.activity;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {
    final ShareActivity shareActivity;

    ShareButtonListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    /**
     * Forwards the share button click to the activity's launchAssetsEditor.
     */
    public void onClick(View view) {
        this.shareActivity.launchAssetsEditor();
    }
}
