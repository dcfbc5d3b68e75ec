package com.garrivel.photoeditor.stickers;

import java.io.File;

/**
 * Called when data is loaded into a local File.
 */

class StickerFileDownloadListener implements b.d.c.c.c.c_2<b.d.d.c.c_2.TaskSnapshot> {

    final StickerLayer owner;
    final File file;

    StickerFileDownloadListener(
            StickerLayer owner,
            File file
    ) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void a(b.d.d.c.c_2.TaskSnapshot taskSnapshot) {
        owner.onFileDownloaded(file);
    }
}
