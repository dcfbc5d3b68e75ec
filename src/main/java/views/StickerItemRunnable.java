/*
 * Holds a StickerView, sticker and index captured at construction so that calling run later adds
 * that sticker at that index.
 */
package views;

import app.sticker.Sticker;

class StickerItemRunnable implements Runnable {
    final StickerView stickerView;
    final Sticker item;
    final int index;

    StickerItemRunnable(StickerView view, Sticker item, int index) {
        this.stickerView = view;
        this.item = item;
        this.index = index;
    }

    public void run() {
        this.stickerView.addItem(this.item, this.index);
    }
}
