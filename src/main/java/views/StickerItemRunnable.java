package views;

import app.sticker.j;

class StickerItemRunnable implements Runnable {
    final StickerView stickerView;
    final j item;
    final int index;

    StickerItemRunnable(StickerView view, j item, int index) {
        this.stickerView = view;
        this.item = item;
        this.index = index;
    }

    /**
     * Calls addItem with the item and index captured at construction.
     */
    public void run() {
        this.stickerView.addItem(this.item, this.index);
    }
}
