package com.garrivel.photoeditor.stickers;

import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The sticker list could not be downloaded: the copy bundled in the assets is read instead.
 */
class StickerDownloadFailureListener implements b.d.c.c.c.b_2 {

    final StickerFragment fragment;

    StickerDownloadFailureListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Exception e) {
        StringBuilder builder = new StringBuilder();
        try {
            StickerDownloadSuccessListener.readLines(new InputStreamReader(
                    StickerFragment.activity.getAssets().open("files/stickers.txt")), builder);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        fragment.parseStickerJson(builder.toString());
    }
}
