/*
 * Runs when any item of the folder grid's long-press popup menu is clicked, deleting the image at
 * the grid position captured when the popup opened.
 */
package com.garrivel.photoeditor.activity;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class DeleteMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final ItemLongClickMenuListener adapterHolder;
    final int position;

    DeleteMenuItemListener(ItemLongClickMenuListener adapterHolder, int position) {
        this.adapterHolder = adapterHolder;
        this.position = position;
    }

    public boolean onMenuItemClick(MenuItem item) {
        // The clicked item's id is not checked; returning true marks the click as handled.
        this.adapterHolder.activity.imageAdapter.removePath(this.position);
        return true;
    }
}
