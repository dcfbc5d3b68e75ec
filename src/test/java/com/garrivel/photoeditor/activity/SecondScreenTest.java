/*
 * Builds SecondScreen with external storage mounted and native graphics, then follows its buttons.
 * The camera and gallery buttons each request a permission, which grant answers by feeding back
 * the result of the permission activity. The camera photo is written as an 800x400 PNG and passed,
 * through a recreated screen, to the cropper and on to MustacheMainEditor. A crop error stops
 * short of the editor, and the folder, view-all and rate buttons start their screens.
 */
package com.garrivel.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.garrivel.photoeditor.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * SecondScreen: camera and gallery behind their permissions, through the crop to
 * MustacheMainEditor; folder, view-all and rate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondScreenTest {
    /**
     * The controller is kept so that the camera test can recreate the screen.
     */
    private ActivityController<SecondScreen> controller;
    private SecondScreen screen;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(SecondScreen.class).setup();
        screen = controller.get();
        shadow = shadowOf(screen);
    }

    private void grant(String permission, int result) {
        // A permission request shows up as a started-for-result ACTION_REQUEST_PERMISSIONS intent,
        // and it is answered with the names and results extras that the framework reads.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // Clearing the queue means the next started activity read by a test is one the screen
        // started after the answer.
        shadow.clearNextStartedActivities();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting in the application shadow too means later permission checks agree with the
            // result delivered.
            shadowOf(screen.getApplication()).grantPermissions(permission);
        }
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void grantedCameraPhotoIsCroppedIntoEditor() throws Exception {
        screen.findViewById(R.id.camera).performClick();
        assertEquals(532, shadow.getLastRequestedPermission().requestCode);
        grant(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);

        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The screen chooses the output file; the test writes a photo there, as the camera would.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen is recreated while the camera is in front.
        screen = controller.recreate().get();
        shadow = shadowOf(screen);
        shadow.receiveResult(capture, Activity.RESULT_OK, null);

        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // Presses the cropper's crop action, using the helper from MustacheMenuTest.
        com.garrivel.photoeditor.MustacheMenuTest.clickCrop(crop);
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(MustacheMainEditor.class.getName(), editor.getComponent().getClassName());
        Bitmap cropped = android.graphics.BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra("image_Uri")).getPath());
        // The crop keeps the photo's 2:1 shape, giving 600x300 from 800x400.
        assertEquals(600, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
    }

    @Test
    public void grantedGalleryOpensPickerAndRefusalOpensNothing() {
        screen.findViewById(R.id.gallery).performClick();
        // After a refusal, no picker is started.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
        assertNull(shadow.getNextStartedActivity());

        screen.findViewById(R.id.gallery).performClick();
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(20, pick.requestCode);
    }

    @Test
    public void cropErrorOpensNoEditor() {
        // A missing file makes the crop fail, so the cropper finishes with 204, its error result
        // code.
        CropImage.activity(Uri.parse("file:///missing.png")).start(screen);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        CropImageActivity failed = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        com.garrivel.photoeditor.MustacheMenuTest.clickCrop(failed);
        assertEquals(204, shadowOf(failed).getResultCode());
        // Clears what was queued so far, so only activities started in response to the error
        // result are seen.
        shadow.clearNextStartedActivities();
        shadow.receiveResult(crop, 204, shadowOf(failed).getResultIntent());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void folderViewAllAndRateOpenTheirScreens() throws Exception {
        screen.findViewById(R.id.folderBtn).performClick();
        assertEquals(FolderActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.viewAll).performClick();
        assertEquals(FolderActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.rateBtn).performClick();
        Intent store = null;
        // Rate starts the store page only after waiting work completes, so the loop polls for at
        // most 100 rounds of 20ms.
        for (int i = 0; i < 100 && store == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            store = shadow.getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garrivel.photoeditor", store.getDataString());
    }
}
