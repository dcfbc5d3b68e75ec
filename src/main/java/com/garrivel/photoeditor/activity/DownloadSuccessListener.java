package com.garrivel.photoeditor.activity;

import android.widget.Toast;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Download success handler that parses the item list from the local file given at construction.
 */
class DownloadSuccessListener implements b.d.c.c.c.c_2<b.d.d.c.c_2.TaskSnapshot> {
    final EditorActivity activity;
    final File file;

    DownloadSuccessListener(EditorActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void a(b.d.d.c.c_2.TaskSnapshot taskSnapshot) {
        try {
            this.activity.parseItems(this.activity.readAll(new FileReader(this.file)));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "IOException.LibReading:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
