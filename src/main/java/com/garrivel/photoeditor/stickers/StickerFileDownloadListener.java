package com.garrivel.photoeditor.stickers;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

/**
 * Called when data is loaded into a local File.
 */

class StickerFileDownloadListener implements OnSuccessListener<b.d.d.c.c_2.TaskSnapshot> {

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
    public void onSuccess(b.d.d.c.c_2.TaskSnapshot taskSnapshot) {
        owner.onFileDownloaded(file);
    }
}
