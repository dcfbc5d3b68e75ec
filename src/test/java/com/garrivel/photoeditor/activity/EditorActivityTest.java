/*
 * Drives EditorActivity on a red 200x300 picture, after resetting the static state that one test
 * would otherwise pass to the next. Each action is followed by about two seconds of main-looper
 * time, so posted and delayed work finishes before assertions. Helpers chain together: start opens
 * the editor, placeHat selects the first hat, and done() does both and then opens the Done dialog.
 * Tests check what appears on screen, in the sticker view, and in files, logs or toasts.
 */
package com.garrivel.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.sticker.DrawableSticker;
import app.sticker.StickerCategory;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.TestEditors;
import com.garrivel.photoeditor.TestMediaStore;
import com.garrivel.photoeditor.helpers.AppData;
import com.garrivel.photoeditor.helpers.UiUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * EditorActivity started as MustacheMenu starts it after a crop, on a 200x300 picture, with the
 * storage stand-in serving stubs/storage (items/items.txt lists two hats and one of each other).
 */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    private EditorActivity activity;
    private LinearLayout row;

    @Before
    public void setUp() throws Exception {
        // photoHolder and AppData.items are static, so without this reset one test's sticker and
        // item list would carry into the next.
        UiUtils.photoHolder = null;
        AppData.items.clear();
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.storage.dir");
    }

    private void start() throws Exception {
        activity = TestEditors.open(EditorActivity.class, 200, 300, Color.RED);
        idle();
        row = activity.findViewById(R.id.bottom_child_viewGroup);
    }

    private void idle() {
        // Advances the main looper by two seconds, which also runs delayed messages, not just the
        // ones ready now.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private DrawableSticker placeHat() {
        click(R.id.hatlayout);
        // The first child of the row is the first bundled hat thumbnail, which the next test
        // checks as hat/hat_1.png.
        row.getChildAt(0).performClick();
        idle();
        return (DrawableSticker) activity.stickerView.getCurrentSticker();
    }

    @Test
    public void showsPictureAndInstallsAssetModule() throws Exception {
        start();
        Bitmap shown = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        // The picture is expected to fill the screen height minus 60 dp and keep its 2:3 shape:
        // for 410 px, the width is 410 × 200 / 300 = 273, within 1 pixel.
        int height = activity.getResources().getDisplayMetrics().heightPixels
                - (int) (60 * activity.getResources().getDisplayMetrics().density);
        assertEquals(height, shown.getHeight());
        assertEquals(height * 200 / 300, shown.getWidth(), 1);
        assertTrue(activity.moduleManager.getInstalledModules().contains("mustacheassets"));
        assertNotNull(activity.assetManager);
        // Four item lists are expected from the served file: hats, goggles, hair and mustaches.
        assertEquals(4, AppData.items.size());
    }

    @Test
    public void toolTabsFillRowWithModuleThumbnailsThenRemoteItems() throws Exception {
        start();
        int[] tabs = {R.id.hatlayout, R.id.gogglelayout, R.id.hairlayout, R.id.mustachelayout};
        String[] first = {"hat/hat_1.png", "gogg/goggle_1.png", "hai/img_1.png", "mus/mustachi_1.png"};
        // Each count is the tab's bundled thumbnails plus its served items: 16 bundled hats plus 2
        // served ones gives 18 children.
        int[] counts = {16 + 2, 23 + 1, 35 + 1, 36 + 1};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            assertEquals(counts[i], row.getChildCount());
            assertEquals(first[i], row.getChildAt(0).getTag());
            assertNotNull(((android.widget.ImageView) row.getChildAt(0)).getDrawable());
            // The last child is a served item, and it must be tappable like the bundled ones.
            assertTrue(row.getChildAt(counts[i] - 1).hasOnClickListeners());
        }
    }

    @Test
    public void tappedThumbnailBecomesHeldSticker() throws Exception {
        start();
        DrawableSticker sticker = placeHat();
        assertEquals(StickerCategory.HAT, sticker.getType());
        assertEquals(sticker, UiUtils.photoHolder);
        assertEquals(View.VISIBLE, activity.checkContainer.getVisibility());
    }

    @Test
    public void tappedRemoteItemIsDownloadedStoredAndPlaced() throws Exception {
        start();
        click(R.id.hatlayout);
        // Child 16 comes straight after the 16 bundled hats, so it is the first served hat.
        row.getChildAt(16).performClick();
        idle();
        // The stored name joins the folder, the category and the file name with no separators.
        File stored = new File(activity.getFilesDir(), "itemshathat_a.png");
        assertTrue(Files.readAllBytes(stored.toPath()).length > 0);
        assertEquals(48, activity.stickerView.getCurrentSticker().getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contentThatIsNoPictureIsTurnedAway() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "no picture".getBytes());
        activity = TestEditors.open(EditorActivity.class, text);
        // A file that does not decode as an image gets a toast, and no drawable is set.
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertNull(activity.imageView.getDrawable());
    }

    @Test
    public void itemListWithoutTotalCountIsRead() throws Exception {
        // The list has only a status, the names and each name's files, and it must still be read.
        TestEditors.serveItems("{\"status\":true,\"item_name\":[\"hat\"],\"hat\":[\"a.png\"]}");
        start();
        assertEquals(1, AppData.items.size());
        assertEquals("items/hat/a.png", AppData.items.get(0).getTags()[0]);
    }

    @Test
    public void itemListFallsBackToBundledCopyWhenStorageFails() throws Exception {
        // The cache folder has no items/items.txt, so reading the list fails, a toast is shown,
        // and the bundled copy is used.
        System.setProperty("firebase.storage.dir", RuntimeEnvironment.getApplication().getCacheDir().getPath());
        start();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("OnFailure.LibReading"));
        assertEquals("hat", AppData.items.get(0).getName());
        assertEquals("items/hat/hat_b.png", AppData.items.get(0).getTags()[1]);
    }

    @Test
    public void colourAndOpacityChangeHeldSticker() throws Exception {
        start();
        DrawableSticker sticker = placeHat();
        click(R.id.color_icon);
        // The swatch at index 1 is used; its tag holds the colour string that the tint is checked
        // against.
        View colour = ((LinearLayout) activity.findViewById(R.id.color_bottom_child_viewGroup)).getChildAt(1);
        colour.performClick();
        int tint = Color.parseColor((String) colour.getTag());
        // The tint must be applied in MULTIPLY mode to the drawable that is held.
        assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY), sticker.getDrawable().getColorFilter());
        assertTrue(activity.findViewById(R.id.opace_icon).isShown());
        click(R.id.opace_icon);
        SeekBar seekBar = activity.findViewById(R.id.seek_opacity);
        TestEditors.drag(seekBar, 0.35f);
        assertEquals(seekBar.getProgress(), sticker.getDrawable().getAlpha());
        // 0.35 of a 0..255 range is about 89; the tolerance of 20 allows for how the touch
        // position maps to progress.
        assertEquals(0.35 * 255, seekBar.getProgress(), 20);
    }

    @Test
    public void resetReloadsPicture() throws Exception {
        start();
        Bitmap before = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        click(R.id.reset);
        Bitmap after = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        // Reset must decode the picture again into a new bitmap rather than keep the old one,
        // while the shown size stays the same.
        assertNotSame(before, after);
        assertEquals(before.getHeight(), after.getHeight());
    }

    @Test
    public void backClosesInnermostLayerThenAsksToExit() throws Exception {
        start();
        click(R.id.textlayout);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_icons_container).getVisibility());
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_icons_container).getVisibility());
        placeHat();
        click(R.id.color_icon);
        click(R.id.opace_icon);
        // Listed from the innermost layer outward. Each Back press hides only the innermost open
        // layer, which becomes INVISIBLE, not GONE.
        int[] layers = {R.id.opacitySeekBarFrameLayout, R.id.color_child_view_container, R.id.bottom_child_view_container};
        for (int layer : layers) {
            assertEquals(View.VISIBLE, activity.findViewById(layer).getVisibility());
            activity.onBackPressed();
            idle();
            assertEquals(View.INVISIBLE, activity.findViewById(layer).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_icons_container).getVisibility());
        // With no layers left open, Back shows the exit dialog rather than finishing straight
        // away.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.yesToExit).performClick();
        assertTrue(activity.isFinishing());
    }

    private AlertDialog done() throws Exception {
        start();
        placeHat();
        click(R.id.done);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doneWithoutFilterSavesAndShares() throws Exception {
        TestMediaStore.install();
        // AsyncTasks run inline on the calling thread, so the save has finished before the share
        // intent is looked for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        done().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("IMG_PATH"));
        // The saved image must have the image view's pixel size, which shows the view itself was
        // captured.
        assertEquals(activity.imageView.getWidth(), saved.getWidth());
        assertEquals(activity.imageView.getHeight(), saved.getHeight());
        TestEditors.assertRedToCorners(saved);
    }

    @Test
    public void doneWithFilterRequestsFilterModule() throws Exception {
        done().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.filterRequested);
        // The filter module cannot be installed in the test, so the request is expected to fail
        // with error -2 in the EditorActivity log.
        assertFalse(activity.moduleManager.getInstalledModules().contains("formationfilter"));
        boolean failed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EditorActivity")) {
            failed |= item.msg.equals("Error -2 for module formationfilter");
        }
        assertTrue(failed);
    }
}
