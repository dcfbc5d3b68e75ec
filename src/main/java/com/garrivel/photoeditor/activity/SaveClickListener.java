/*
 * Save button handler for the editor: in save mode it only opens the save dialog. Otherwise it
 * resets StickerManager, hides sticker borders and icons, renders with the editor's
 * launchFilterEditor, stores the result or imageBitmap in BitmapHolder, shows the filter prompt,
 * then passes the rendered bitmap to recycleBitmap.
 */
package com.garrivel.photoeditor.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.garrivel.photoeditor.stickers.StickerManager;
import com.garrivel.photoeditor.helpers.BitmapHolder;

class SaveClickListener implements View.OnClickListener {
    final EditorActivity activity;

    SaveClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Assigned only in the else branch; in save mode it stays null and is not used.
        Bitmap toStore = null;
        if (this.activity.isSaveMode) {
            this.activity.showSaveDialog();
        } else {
            StickerManager.reset();
            this.activity.stickerView.setShowBorder(false);
            this.activity.stickerView.setShowIcons(false);
            Bitmap rendered = this.activity.launchFilterEditor();
            // A null or already recycled result falls back to the loaded image.
            if ((rendered != null) && (!rendered.isRecycled())) {
                toStore = rendered;
            } else {
                toStore = this.activity.imageBitmap;
            }
            BitmapHolder.getInstance().setBitmap(toStore);
            this.activity.showFilterPrompt();
            this.activity.recycleBitmap(rendered);
        }
    }
}
