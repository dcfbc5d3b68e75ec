package com.garrivel.photoeditor.stickers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the downloaded sticker list into the builder and hands it to the fragment.
 */
class StickerDownloadSuccessListener implements b.d.c.c.c.c_2<b.d.d.c.c_2.TaskSnapshot> {

    final StickerFragment fragment;
    final File file;
    final StringBuilder builder;

    StickerDownloadSuccessListener(StickerFragment fragment, File file, StringBuilder builder) {
        this.fragment = fragment;
        this.file = file;
        this.builder = builder;
    }

    @Override
    public void a(b.d.d.c.c_2.TaskSnapshot taskSnapshot) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        fragment.parseStickerJson(builder.toString());
    }
}
