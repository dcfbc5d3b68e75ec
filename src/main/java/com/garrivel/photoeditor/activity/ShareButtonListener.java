package com.garrivel.photoeditor.activity;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {
    final ShareActivity shareActivity;

    ShareButtonListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    /**
     * Forwards the feedback button click to the activity's sendFeedback.
     */
    public void onClick(View view) {
        this.shareActivity.sendFeedback();
    }
}
