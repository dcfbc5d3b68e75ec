/*
 * Follows the same download-then-load flow as ItemDownloadSuccessListener, but bound to
 * EditorActivity. The task's success callback passes the file fixed at construction to the
 * activity's loadStickerFile.
 */
package com.garrivel.photoeditor.activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

/**
 * Success handler that loads the sticker file and deletes it if loading throws.
 */
class ItemFileDownloadListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    final EditorActivity activity;
    final File file;

    ItemFileDownloadListener(EditorActivity editorActivity, File file) {
        this.activity = editorActivity;
        this.file = file;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
        try {
            // The snapshot is not read; the file given at construction is what gets loaded.
            this.activity.loadStickerFile(this.file);
        } catch (Exception e) {
            // Any exception removes the file, so an unreadable file is not left on disk.
            this.file.delete();
        }
    }
}
