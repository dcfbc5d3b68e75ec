/*
 * Writes the file first and records it in MediaStore only after that succeeds, so the store entry
 * points at a file that was written. Every failure before the insert gives null instead of an
 * exception.
 */
package com.garrivel.photoeditor.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;

import com.garrivel.photoeditor.activity.FolderActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap as a JPEG into the app's folder (the one FolderActivity lists) and registers it
 * in the media store.
 */
public class BitmapSaver {

    /**
     * Returns the saved file's path, or null when the bitmap is missing or cannot be written. A
     * null name gives one made from the current time.
     */
    public static String saveBitmap(Bitmap bitmap, Context context, String name) {
        if (bitmap == null || bitmap.isRecycled()) return null;
        // .jpg is appended to the name. A fixed name overwrites an earlier file of that name,
        // while the time-based default differs from one millisecond to the next.
        File file = new File(FolderActivity.getImageFolder(context),
                (name != null ? name : "IMG_" + System.currentTimeMillis()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting. Try-with-resources closes the stream even
            // when compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            Log.d("BitmapSaver", "saveBitmap: " + e.getMessage());
            return null;
        }
        // Entered by its path, as MustacheMenu.saveBitmap does; FolderActivity removes it by that path.
        ContentValues values = new ContentValues(3);
        // The title is the app name, not the file name, so every saved image has the same title.
        values.put(MediaStore.Images.Media.TITLE, FolderActivity.getAppName(context));
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }
}
