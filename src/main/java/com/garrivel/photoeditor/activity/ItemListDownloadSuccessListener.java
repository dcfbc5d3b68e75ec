/*
 * MustacheMainEditor's counterpart of DownloadSuccessListener. When the list file has downloaded,
 * readAllText reads its text and parseItemsJson parses it. Only IOException is caught, so other
 * exceptions from reading or parsing propagate out of onSuccess.
 */
package com.garrivel.photoeditor.activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Download success handler that parses the item list from the local file given at
 * construction.
 */
class ItemListDownloadSuccessListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    /**
     * The editor also serves as the Context for the failure toast.
     */
    final MustacheMainEditor editor;
    final File file;

    ItemListDownloadSuccessListener(MustacheMainEditor editor, File file) {
        this.editor = editor;
        this.file = file;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
        try {
            // Reading happens in this callback. An IOException skips the parse and shows the
            // message in a long toast.
            this.editor.parseItemsJson(this.editor.readAllText(new FileReader(this.file)));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this.editor, "IOException.LibReading:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
