package com.garrivel.photoeditor.activity;

import android.support.v7.widget.Ga;
import android.view.View;
import android.widget.AdapterView;

class ItemLongClickMenuListener implements AdapterView.OnItemLongClickListener {
    final FolderActivity activity;

    ItemLongClickMenuListener(FolderActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows folder_item_long_click_menu for the pressed cell; any item in it removes the image at
     * this position.
     */
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Ga popup = new Ga(this.activity, view);
        popup.b().inflate(com.garrivel.photoeditor.R.menu.folder_item_long_click_menu, popup.a());
        popup.a(new DeleteMenuItemListener(this, position));
        popup.c();
        // True consumes the long press, so no regular item click follows it.
        return true;
    }
}
