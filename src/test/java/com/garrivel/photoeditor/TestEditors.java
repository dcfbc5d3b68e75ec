package com.garrivel.photoeditor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens an editor as the crop screen's result does: on a picture file, here one solid colour.
 */
public final class TestEditors {
    private TestEditors() {
    }

    public static <T extends Activity> T open(Class<T> editorClass, int width, int height, int colour) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "cropped.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, editorClass).putExtra("image_Uri", Uri.fromFile(picture).toString());
        return Robolectric.buildActivity(editorClass, intent).setup().get();
    }
}
