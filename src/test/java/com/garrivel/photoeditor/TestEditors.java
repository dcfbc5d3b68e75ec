/*
 * Helpers shared by the editor tests. They write a picture into the app's cache and start an
 * editor on it through the same image_Uri extra that a finished crop supplies. They point item
 * loading at a local folder through a system property. They drive a seek bar with real touch
 * events. They check that a saved capture is red in all four corners.
 */
package com.garrivel.photoeditor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens an editor as the crop screen's result does: on a picture file, here one solid colour; and
 * what the editor tests do with it as a user would.
 */
public final class TestEditors {
    private TestEditors() {
    }

    public static <T extends Activity> T open(Class<T> editorClass, int width, int height, int colour) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The file has a fixed name in the cache, so each call overwrites the picture from the
        // call before.
        File picture = new File(app.getCacheDir(), "cropped.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return open(editorClass, picture);
    }

    public static <T extends Activity> T open(Class<T> editorClass, File picture) {
        Application app = RuntimeEnvironment.getApplication();
        // The extra is the file URI as a string, the same form that MustacheMenuTest reads back
        // from image_Uri.
        Intent intent = new Intent(app, editorClass).putExtra("image_Uri", Uri.fromFile(picture).toString());
        // setup() runs create, start and resume, so the editor is showing when it is returned.
        return Robolectric.buildActivity(editorClass, intent).setup().get();
    }

    /** Points the storage stand-in at a folder whose items/items.txt holds the given list. */
    public static void serveItems(String json) throws IOException {
        File storage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage");
        new File(storage, "items").mkdirs();
        Files.write(new File(storage, "items/items.txt").toPath(), json.getBytes());
        // The property stays set after the call, so the caller has to clear it, as
        // EditorActivityTest's tearDown does.
        System.setProperty("firebase.storage.dir", storage.getPath());
    }

    /** Moves a shown seek bar as a finger does: down, across to the fraction of its track, up. */
    public static void drag(SeekBar seekBar, float fraction) {
        assertTrue(seekBar.isShown());
        // Maps the fraction onto the track between the paddings: width 500 with 20 px of padding
        // on each side and fraction 0.35 gives 20 + 0.35 × 460 = 181.
        float x = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        float y = seekBar.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The down, move and up events are all sent at the same point with time 0, which is
            // enough for the seek bar to jump to that place on the track.
            seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    /** A capture of the red test picture: red to its very corners, with no bands. */
    public static void assertRedToCorners(Bitmap picture) {
        // Only the four corner pixels are read; a band or gap at any edge would put a pixel that
        // is not red in a corner.
        int[][] corners = {{0, 0}, {picture.getWidth() - 1, 0}, {0, picture.getHeight() - 1}, {picture.getWidth() - 1, picture.getHeight() - 1}};
        for (int[] corner : corners) {
            int pixel = picture.getPixel(corner[0], corner[1]);
            // The thresholds allow for slight colour changes while still rejecting any pixel that
            // is not red; the failing pixel is shown in hex.
            assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) > 200 && Color.red(pixel) > 200 && Color.green(pixel) < 60);
        }
    }
}
