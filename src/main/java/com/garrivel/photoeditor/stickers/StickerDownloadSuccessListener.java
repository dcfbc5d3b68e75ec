/*
 * Handles completion of the sticker list download to a local file. The static readLines helper is
 * shared with the asset fallback, so both paths build their text the same way.
 */
package com.garrivel.photoeditor.stickers;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads the downloaded sticker list into the builder and hands it to the fragment.
 */
class StickerDownloadSuccessListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {

    final StickerFragment fragment;
    final File file;
    /**
     * The builder comes from the caller and is appended to, never cleared, so any text already in
     * it comes ahead of the file's lines.
     */
    final StringBuilder builder;

    StickerDownloadSuccessListener(StickerFragment fragment, File file, StringBuilder builder) {
        this.fragment = fragment;
        this.file = file;
        this.builder = builder;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
        try {
            readLines(new FileReader(file), builder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The list is parsed even after an IOException, using whatever lines were read before it.
        fragment.parseStickerJson(builder.toString());
    }

    /**
     * Appends the reader's lines to the builder, without line breaks, and closes the reader.
     */
    static void readLines(Reader in, StringBuilder builder) throws IOException {
        try (BufferedReader reader = new BufferedReader(in)) {
            String line;
            // readLine strips line terminators, so the lines "{" and "}" become "{}".
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        }
    }
}
