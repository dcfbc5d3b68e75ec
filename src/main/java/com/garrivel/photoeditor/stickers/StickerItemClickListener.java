/*
 * The grid's adapter supplies the storage path for the tapped position, and a new layer is built
 * for it and placed at once.
 */
package com.garrivel.photoeditor.stickers;

import android.view.View;
import android.widget.AdapterView;

/**
 * Places the tapped sticker of a page's grid on the picture.
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerFragment.ImageAdapter adapter = (StickerFragment.ImageAdapter) parent.getAdapter();
        // Every tap creates another layer, even for a sticker that is already shown.
        new StickerLayer(view.getContext(), adapter.getStickerPath(position)).place();
    }
}
