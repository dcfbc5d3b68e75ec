/*
 * Connects a storage download to MustacheMainEditor. It keeps the target file from construction
 * until the download's success callback runs.
 */
package com.garrivel.photoeditor.activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

/**
 * Once the item file has downloaded, passes the file to loadStickerFile; if that throws, the file is deleted instead.
 */
class ItemDownloadSuccessListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    final MustacheMainEditor editor;
    final File file;

    ItemDownloadSuccessListener(MustacheMainEditor editor, File file) {
        this.editor = editor;
        this.file = file;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
        try {
            this.editor.loadStickerFile(this.file);
        } catch (Exception exc) {
            // Catching Exception rather than IOException also covers runtime failures inside
            // loadStickerFile. The boolean result of delete is not checked.
            this.file.delete();
        }
    }
}
