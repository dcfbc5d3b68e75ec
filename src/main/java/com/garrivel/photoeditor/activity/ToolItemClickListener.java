/*
 * Click listener bound to one item: it keeps the position and item array given at construction and
 * passes both, with the tapped view, to onAssetItemClicked.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

class ToolItemClickListener implements View.OnClickListener {
    final EditorActivity activity;
    final int position;
    final String[] items;

    ToolItemClickListener(EditorActivity editorActivity, int position, String[] items) {
        this.activity = editorActivity;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        this.activity.onAssetItemClicked(view, this.position, this.items);
    }
}
