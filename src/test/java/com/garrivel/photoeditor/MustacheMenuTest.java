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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher screen: remote-config update prompt, Start, the gallery path through the crop to
 * EditorActivity, and double Back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MustacheMenuTest {

    @After
    public void tearDown() {
        System.clearProperty("firebase.remoteconfig.file");
    }

    private MustacheMenu start(String config) throws Exception {
        File file = File.createTempFile("remote", ".properties");
        Files.write(file.toPath(), config.getBytes());
        System.setProperty("firebase.remoteconfig.file", file.getPath());
        MustacheMenu menu = Robolectric.buildActivity(MustacheMenu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    @Test
    public void updateDialogFollowsRemoteConfig() throws Exception {
        start("isAppUpdateAvailable=false\n");
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || latest.findViewById(R.id.yesUpdate) == null);

        start("isAppUpdateAvailable=true\n");
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(update.findViewById(R.id.yesUpdate));
        assertTrue(update.isShowing());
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
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(2000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        menu.openGallery(null);
        Intent pick = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // 2000x3000 on a 320x470 screen shrinks by 0.8 seven times, until the width is under 420.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(),
                menu.getString(R.string.app_name) + "/" + menu.getString(R.string.app_name) + "_0.png");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals(419, bounds.outWidth);
        assertEquals(628, bounds.outHeight);

        Intent cropIntent = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        clickCrop(crop);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(menu).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra("image_Uri")).getPath());
        assertEquals(600, cropped.getHeight());
    }

    public static void clickCrop(CropImageActivity crop) {
        android.view.ViewGroup layout = (android.view.ViewGroup)
                ((android.view.ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(0).performClick();
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinInterval() throws Exception {
        MustacheMenu menu = start("");
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(1600, TimeUnit.MILLISECONDS);
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
