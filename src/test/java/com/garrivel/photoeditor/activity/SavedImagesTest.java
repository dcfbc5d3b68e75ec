/*
 * Seeds the app's image folder with two 40x40 JPEGs, each registered in the media store that
 * TestMediaStore installs, and exercises the screens that show saved pictures. One test saves a
 * third picture through EditorActivity, lists all three in FolderActivity, opens one and deletes
 * another, checking that the file, the grid and the media rows stay in step. The other tests open
 * PreviewActivity and ShareActivity on the first picture and check the share buttons, with the
 * target apps installed or missing, and the feedback mail.
 */
package com.garrivel.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ImageView;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.TestEditors;
import com.garrivel.photoeditor.TestMediaStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The saved pictures: FolderActivity's grid, PreviewActivity and ShareActivity with their share
 * buttons and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {
    private Application app;
    /**
     * The seeded picture whose path the preview and share screens are opened with.
     */
    private File first;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The store is installed before save inserts any rows into it.
        TestMediaStore.install();
        // The folder may not exist yet in a fresh test environment, so it is created before
        // writing.
        File folder = FolderActivity.getImageFolder(app);
        folder.mkdirs();
        first = save(folder, "a.jpg");
        save(folder, "b.jpg");
    }

    private File save(File folder, String name) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40x40 JPEG is enough for the screens to decode and show it; its pixels are
            // never checked.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        // One media row per file, recording its path, so that mediaRows can show a deletion
        // reaching the store.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private int mediaRows() {
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** Saves a picture as a user does: EditorActivity's Done, then No to the filter prompt. */
    private File saveThroughEditor() throws Exception {
        EditorActivity editor = TestEditors.open(EditorActivity.class, 40, 60, Color.RED);
        shadowOf(Looper.getMainLooper()).idle();
        // AsyncTask work runs inline on the calling thread, so the save finishes inside the clicks
        // below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.findViewById(R.id.done).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen started after saving receives the saved file's path in IMG_PATH.
        return new File(shadowOf(editor).getNextStartedActivity().getStringExtra("IMG_PATH"));
    }

    private FolderActivity openFolder(int expected) throws InterruptedException {
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().get();
        GridView grid = folder.findViewById(R.id.gridview);
        // The folder fills its list on another thread, so the loop waits in real time and idles
        // the looper, for at most 100 rounds of 20ms.
        for (int i = 0; i < 100 && grid.getAdapter().getCount() < expected; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, grid.getAdapter().getCount());
        return folder;
    }

    @Test
    public void folderListsOpensAndDeletesSavedImages() throws Exception {
        File edited = saveThroughEditor();
        FolderActivity folder = openFolder(3);
        GridView grid = folder.findViewById(R.id.gridview);

        // Positions are found by path because the test does not fix the order of the grid.
        grid.performItemClick(null, folder.imagePaths.indexOf(first.getAbsolutePath()), 0);
        Intent preview = shadowOf(folder).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), preview.getStringExtra("IMG_PATH"));

        int position = folder.imagePaths.indexOf(edited.getAbsolutePath());
        ItemLongClickMenuListener longClick = (ItemLongClickMenuListener) grid.getOnItemLongClickListener();
        // The long click must be consumed, and it must prepare the listener for this position,
        // which DeleteMenuItemListener then acts on.
        assertTrue(longClick.onItemLongClick(grid, grid.getAdapter().getView(position, null, grid), position, 0));
        new DeleteMenuItemListener(longClick, position).onMenuItemClick(null);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, mediaRows());
        assertFalse(edited.exists());
        // A freshly opened folder lists the remaining files, showing that the deletion reached the
        // disk and not just the adapter.
        assertFalse(openFolder(2).imagePaths.contains(edited.getAbsolutePath()));
    }

    private Activity open(Class<? extends Activity> screen) {
        Intent intent = new Intent(app, screen).putExtra("IMG_PATH", first.getAbsolutePath());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void previewAndShareSayWhenAnAppIsMissing() {
        // With activity checking on, starting an intent that no activity resolves fails, so each
        // share button falls back to its toast instead.
        shadowOf(app).checkActivities(true);
        for (Class<? extends Activity> screen : new Class[]{PreviewActivity.class, ShareActivity.class}) {
            Activity activity = open(screen);
            // The two screens show the picture in views with different ids.
            int image = screen == PreviewActivity.class ? R.id.imgImage : R.id.savedImageViewshareactivity;
            assertNotNull(((ImageView) activity.findViewById(image)).getDrawable());
            activity.findViewById(R.id.facebookshare).performClick();
            assertEquals("Facebook not installed", ShadowToast.getTextOfLatestToast());
            activity.findViewById(R.id.instagram).performClick();
            assertEquals("Instagram app not installed", ShadowToast.getTextOfLatestToast());
            activity.findViewById(R.id.whatsappshare).performClick();
            assertEquals("Whatsapp have not been installed...Please install.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void previewAndShareSendTheImageToEachApp() {
        // WhatsApp is left uninstalled; without activity checking, its intent is still recorded as
        // started, so all three buttons can be checked.
        for (String pkg : new String[]{"com.facebook.katana", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "ShareActivity";
        // Lets a send query of type image/jpg resolve to a Facebook activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpg"), facebook);
        Uri image = Uri.fromFile(first);
        for (Class<? extends Activity> screen : new Class[]{PreviewActivity.class, ShareActivity.class}) {
            Activity activity = open(screen);
            int[] buttons = {R.id.facebookshare, R.id.instagram, R.id.whatsappshare};
            String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
            for (int i = 0; i < buttons.length; i++) {
                activity.findViewById(buttons[i]).performClick();
                Intent sent = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_SEND, sent.getAction());
                assertEquals(packages[i], sent.getPackage());
                assertEquals(image, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            }
            activity.findViewById(R.id.allshare).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent all = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(image.getPath(), ((Uri) all.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        }
    }

    @Test
    public void feedbackSendsTheMail() {
        Activity share = open(ShareActivity.class);
        share.findViewById(R.id.feedback).performClick();
        // Feedback wraps its send intent in a chooser, so the mail is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(share.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(share.getString(R.string.email_msg), mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
