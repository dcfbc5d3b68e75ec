/*
 * On a long press of a folder grid cell, shows a popup menu anchored to that cell and inflated
 * from folder_item_long_click_menu, whose item clicks go to DeleteMenuItemListener with the
 * pressed position.
 */
package com.garrivel.photoeditor.activity;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.AdapterView;

import com.garrivel.photoeditor.R;

class ItemLongClickMenuListener implements AdapterView.OnItemLongClickListener {
    final FolderActivity activity;

    ItemLongClickMenuListener(FolderActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        PopupMenu popup = new PopupMenu(this.activity, view);
        popup.getMenuInflater().inflate(R.menu.folder_item_long_click_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new DeleteMenuItemListener(this, position));
        popup.show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
