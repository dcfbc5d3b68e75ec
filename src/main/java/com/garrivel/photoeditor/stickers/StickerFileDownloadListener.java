/*
 * Links a Firebase Storage file download to its StickerLayer: the listener is built with the
 * destination File, and when the task succeeds it passes that same File to the layer's
 * onFileDownloaded, ignoring the snapshot.
 */
package com.garrivel.photoeditor.stickers;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

/**
 * Called when data is loaded into a local File.
 */

class StickerFileDownloadListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {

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
    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
        owner.onFileDownloaded(file);
    }
}
