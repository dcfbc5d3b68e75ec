/*
 * The fallback path for the sticker list. It reads the bundled asset with
 * StickerDownloadSuccessListener.readLines and parses the result just as a downloaded list would
 * be parsed.
 */
package com.garrivel.photoeditor.stickers;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The sticker list could not be downloaded: the copy bundled in the assets is read instead.
 */
class StickerDownloadFailureListener implements OnFailureListener {

    final StickerFragment fragment;

    StickerDownloadFailureListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        StringBuilder builder = new StringBuilder();
        try {
            StickerDownloadSuccessListener.readLines(new InputStreamReader(
                    StickerFragment.activity.getAssets().open("files/stickers.txt")), builder);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Parsing runs even when reading failed, so it may receive an empty or partial string.
        fragment.parseStickerJson(builder.toString());
    }
}
