/*
 * Runs when a storage download of the item list finishes. It reads the whole local file through
 * the activity's readAll and passes the text to parseItems. A read failure skips parsing and is
 * shown in a long toast.
 */
package com.garrivel.photoeditor.activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Download success handler that parses the item list from the local file given at construction.
 */
class DownloadSuccessListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    final EditorActivity activity;
    final File file;

    DownloadSuccessListener(EditorActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
        try {
            this.activity.parseItems(this.activity.readAll(new FileReader(this.file)));
        } catch (IOException e) {
            e.printStackTrace();
            // The activity is the toast's context. If the exception has no message, string
            // concatenation puts null at the end of the text.
            Toast.makeText(this.activity, "IOException.LibReading:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
