/*
 * Runs MustacheMenu under Robolectric. Each test writes the remote settings to a temporary
 * properties file, points a system property at it, and idles the main looper so the activity's
 * startup work finishes. The gallery and camera tests install TestMediaStore, feed results back
 * with receiveResult, and follow the intents from the pick to the crop and on to EditorActivity.
 * Each saved photo is checked by reading only its bounds.
 */
package com.garrivel.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.garrivel.photoeditor.activity.EditorActivity;
import com.garrivel.photoeditor.activity.SecondScreen;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The launcher screen: remote-config update prompt, Start, the gallery path through the crop to
 * EditorActivity, and double Back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MustacheMenuTest {

    @After
    public void tearDown() {
        // System properties outlive the test, so the config file is unset to keep later tests from
        // reading this one's settings.
        System.clearProperty("firebase.remoteconfig.file");
    }

    private MustacheMenu start(String config) throws Exception {
        File file = File.createTempFile("remote", ".properties");
        Files.write(file.toPath(), config.getBytes());
        System.setProperty("firebase.remoteconfig.file", file.getPath());
        MustacheMenu menu = Robolectric.buildActivity(MustacheMenu.class).setup().get();
        // Runs the work posted during setup, such as loading the config and showing the update
        // dialog, before the caller looks for dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    @Test
    public void updateDialogFollowsRemoteConfig() throws Exception {
        start("isAppUpdateAvailable=false\n");
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog may be null, or may not be the update dialog, so either counts as no
        // prompt.
        assertTrue(latest == null || latest.findViewById(R.id.yesUpdate) == null);

        start("isAppUpdateAvailable=true\n");
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(update.findViewById(R.id.yesUpdate));
        assertTrue(update.isShowing());
        // The No button must close the dialog.
        update.findViewById(R.id.noUpdate).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void startOpensSecondScreen() throws Exception {
        MustacheMenu menu = start("");
        menu.findViewById(R.id.start).performClick();
        assertEquals(SecondScreen.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryPickIsDownscaledCroppedAndEdited() throws Exception {
        TestMediaStore.install();
        MustacheMenu menu = start("");
        // A pick that cannot be opened, or holds no image, goes to the crop as it is.
        File text = File.createTempFile("notes", ".txt");
        // One URI points at a file that does not exist and the other at a text file. Each must
        // still reach the crop screen, with crop_source unchanged.
        for (Uri unusable : new Uri[]{Uri.parse("file:///missing.png"), Uri.fromFile(text)}) {
            menu.openGallery(null);
            Intent pick = shadowOf(menu).getNextStartedActivityForResult().intent;
            shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(unusable));
            assertEquals(unusable, shadowOf(menu).getNextStartedActivityForResult().intent.getParcelableExtra("crop_source"));
        }

        menu.openGallery(null);
        Intent pick = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Shows the activity a real 2000x3000 PNG, as if it had just been picked.
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(File.createTempFile("picture", ".png"), 2000, 3000))));

        // 2000x3000 on a 320x470 screen shrinks by 0.8 seven times, until the width is under 420.
        assertSavedSize(menu, 419, 628);

        // The crop request is the next activity started for a result after the pick was handled.
        Intent cropIntent = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        // The crop activity really runs on the same intent, so the test crops the saved photo, not
        // a copy made by the test.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        clickCrop(crop);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's result intent goes back to the menu, which then has to start EditorActivity.
        shadowOf(menu).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The image_Uri extra is a string form of a file URI, so its path is decoded straight from
        // disk.
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra("image_Uri")).getPath());
        assertEquals(600, cropped.getHeight());
    }

    @Test
    public void cameraPhotoIsSavedForCropFromWhereTheCameraPutIt() throws Exception {
        TestMediaStore.install();
        ActivityController<MustacheMenu> controller = Robolectric.buildActivity(MustacheMenu.class).setup();
        MustacheMenu menu = controller.get();
        menu.openCamera(null);
        Intent capture = shadowOf(menu).getNextStartedActivityForResult().intent;
        // The blank photo is written where the capture intent's EXTRA_OUTPUT says, as the camera
        // app would write it.
        picture(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 300, 200);
        // The screen is recreated while the camera is in front.
        menu = controller.recreate().get();
        // A null data intent is what a camera returns when it has written to EXTRA_OUTPUT.
        shadowOf(menu).receiveResult(capture, Activity.RESULT_OK, null);
        assertSavedSize(menu, 300, 200);

        // SDK 19 with an output file: the camera returns no intent.
        ReflectionHelpers.setField(menu, "sdkVersion", 19);
        menu.openCamera(null);
        capture = shadowOf(menu).getNextStartedActivityForResult().intent;
        picture(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 250, 150);
        shadowOf(menu).receiveResult(capture, Activity.RESULT_OK, null);
        assertSavedSize(menu, 250, 150);

        // Camera() gives no output file; the photo comes back in the intent.
        ReflectionHelpers.setField(menu, "sdkVersion", 35);
        // The capture here has no output file, so the photo's URI arrives as the data of the
        // result intent.
        menu.Camera(null);
        capture = shadowOf(menu).getNextStartedActivityForResult().intent;
        shadowOf(menu).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(File.createTempFile("picture", ".png"), 200, 100))));
        assertSavedSize(menu, 200, 100);
    }

    /**
     * Writes a blank ARGB PNG of the given size into the given file and returns that file, so it
     * can be wrapped in a URI inline.
     */
    private static File picture(File picture, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** The picked or taken photo as saved for the crop. */
    private static void assertSavedSize(MustacheMenu menu, int width, int height) {
        // Every check reads the same _0 file in the app-named folder of external storage.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(),
                menu.getString(R.string.app_name) + "/" + menu.getString(R.string.app_name) + "_0.png");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is decoded, so the test checks the size without loading the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals(width, bounds.outWidth);
        assertEquals(height, bounds.outHeight);
    }

    public static void clickCrop(CropImageActivity crop) {
        // Reaches the crop control by its place in the layout: the first child of the first child
        // of the content view.
        android.view.ViewGroup layout = (android.view.ViewGroup)
                ((android.view.ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(0).performClick();
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinInterval() throws Exception {
        MustacheMenu menu = start("");
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        // 1600 ms passes between presses, so the second press starts over as a first press. The
        // third press comes at once, within the interval, and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(1600, TimeUnit.MILLISECONDS);
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
