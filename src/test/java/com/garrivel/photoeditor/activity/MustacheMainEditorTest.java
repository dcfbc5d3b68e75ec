/*
 * Opens MustacheMainEditor on a 200x300 red picture through TestEditors and drives it with clicks.
 * After each click the main looper advances two simulated seconds, so that posted work and image
 * loads can finish. The tests share static state in UiUtils.photoHolder and AppData.items, which
 * setUp resets, and a system property, which tearDown clears, so no test leaks into the next. The
 * cases cover how the tabs fill, placing and replacing stickers, colour and opacity, remote
 * downloads and the offline case, input that is no picture, reading the item list and its
 * fallback, reset, back navigation and the final capture.
 */
package com.garrivel.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.sticker.DrawableSticker;
import app.sticker.StickerCategory;

import com.bumptech.glide.request.Request;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.TestEditors;
import com.garrivel.photoeditor.helpers.AppData;
import com.garrivel.photoeditor.helpers.UiUtils;

import common.image.ImageManager;
import effects.activity.EffectActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MustacheMainEditor started as BaseActivity.launchEditor starts it after a crop, on a 200x300
 * picture, with the storage stand-in serving stubs/storage (items/items.txt: two hats, one each of
 * goggle, hair and mustache).
 */
@RunWith(RobolectricTestRunner.class)
public class MustacheMainEditorTest {
    private MustacheMainEditor editor;
    /**
     * The icon strip under the tabs; every tab refills this same view group, so it is looked up
     * once per editor.
     */
    private LinearLayout row;

    @Before
    public void setUp() {
        // photoHolder is static and holds the last placed sticker; without clearing it, a sticker
        // from an earlier test could satisfy the assertSame checks.
        UiUtils.photoHolder = null;
        // The remote item list is static and is filled when the editor reads it, so it must start
        // empty for the counts and tags to be exact.
        AppData.items.clear();
    }

    @After
    public void tearDown() {
        // Only the fallback test sets this property, and clearing it keeps its failing storage
        // location away from later tests.
        System.clearProperty("firebase.storage.dir");
    }

    private void start() throws Exception {
        editor = TestEditors.open(MustacheMainEditor.class, 200, 300, Color.RED);
        // Lets layout and the item list read finish before the icon strip is looked up.
        idle();
        row = editor.findViewById(R.id.bottom_child_viewGroup);
    }

    private void idle() {
        // idleFor moves the simulated clock forward two seconds and runs delayed posts as well as
        // queued ones; every click goes through it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private void click(int id) {
        click(editor.findViewById(id));
    }

    /**
     * Opens the tab, taps the icon at index, and returns whatever sticker the sticker view now
     * holds.
     */
    private DrawableSticker tap(int tab, int index) {
        click(tab);
        click(row.getChildAt(index));
        return (DrawableSticker) editor.stickerView.getCurrentSticker();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) editor.bottomImage.getDrawable()).getBitmap();
    }

    @Test
    public void showsPictureAndFillsAccessoryTabsWithDrawablesThenRemoteItems() throws Exception {
        start();
        // The picture is fitted to the screen height minus 60dp: on a display 470 pixels tall at
        // density 1.0 that gives 410, and a width of 410 * 200 / 300 = 273.
        int height = editor.getResources().getDisplayMetrics().heightPixels
                - (int) (60 * editor.getResources().getDisplayMetrics().density);
        assertEquals(height, shown().getHeight());
        // A tolerance of 1 absorbs rounding when the width is scaled from the height.
        assertEquals(height * 200 / 300, shown().getWidth(), 1);
        int[] tabs = {R.id.hatlayout, R.id.gogglelayout, R.id.hairlayout, R.id.mustachelayout};
        int[] first = {R.drawable.hat_1, R.drawable.goggle_1, R.drawable.img_1, R.drawable.mustachi_2};
        // Each count is the bundled drawables plus the remote entries of that type in the item
        // list, so hats have 13 + 2 icons and the last two are remote.
        int[] counts = {13 + 2, 23 + 1, 20 + 1, 18 + 1};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            assertEquals(View.VISIBLE, editor.bottomChildContainer.getVisibility());
            assertEquals(counts[i], row.getChildCount());
            // Bundled icons carry their drawable id as the tag, which identifies the first icon of
            // each tab.
            assertEquals(first[i], row.getChildAt(0).getTag());
            // The last icon is a remote item, loaded by Glide from the storage stand-in.
            Request load = (Request) row.getChildAt(counts[i] - 1).getTag();
            // Glide works on real background threads, so the loop sleeps in real time and idles
            // the looper to deliver the result; it gives up after 50 rounds, about five seconds.
            for (int wait = 0; wait < 50 && !load.isComplete(); wait++) {
                Thread.sleep(100);
                idle();
            }
            assertTrue(load.isComplete());
        }
    }

    @Test
    public void tappedDrawableBecomesHeldStickerAndNextReplacesIt() throws Exception {
        start();
        DrawableSticker first = tap(R.id.hatlayout, 0);
        assertEquals(StickerCategory.HAT, first.getType());
        assertSame(first, UiUtils.photoHolder);
        assertEquals(View.VISIBLE, editor.checkLayout.getVisibility());
        // Tapping another icon while a sticker is held swaps in a new sticker that keeps the old
        // one's matrix, so its position and scale carry over.
        click(row.getChildAt(1));
        DrawableSticker second = (DrawableSticker) editor.stickerView.getCurrentSticker();
        assertNotSame(first, second);
        assertEquals(first.getMatrix(), second.getMatrix());
        assertSame(second, UiUtils.photoHolder);
    }

    @Test
    public void colourAndOpacityChangeHeldSticker() throws Exception {
        start();
        DrawableSticker sticker = tap(R.id.hatlayout, 0);
        click(R.id.color_icon);
        // Child 1 of the colour strip carries its colour as a string tag, parsed below to get the
        // expected tint.
        View colour = ((LinearLayout) editor.findViewById(R.id.color_bottom_child_viewGroup)).getChildAt(1);
        click(colour);
        int tint = Color.parseColor((String) colour.getTag());
        // The chosen colour is applied as a MULTIPLY filter on the sticker's drawable.
        assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY), sticker.getDrawable().getColorFilter());
        assertTrue(editor.findViewById(R.id.opace_icon).isShown());
        click(R.id.opace_icon);
        SeekBar seekBar = editor.findViewById(R.id.seek_opacity);
        // Dragging to 35% of the track gives a progress of about 0.35 * 255 = 89, and that
        // progress is used directly as the 0 to 255 alpha; the tolerance of 20 covers the drag's
        // rounding.
        TestEditors.drag(seekBar, 0.35f);
        assertEquals(seekBar.getProgress(), sticker.getDrawable().getAlpha());
        assertEquals(0.35 * 255, seekBar.getProgress(), 20);
    }

    @Test
    public void tappedRemoteItemIsDownloadedOnceStoredAndPlacedAndNeedsNetwork() throws Exception {
        start();
        // Index 13 follows the 13 bundled hats, so it is the first remote hat, and index 14 is the
        // second.
        DrawableSticker placed = tap(R.id.hatlayout, 13);
        // The downloaded file is stored in the files directory under a name that joins the folder,
        // the type and the file name.
        assertTrue(new File(editor.getFilesDir(), "itemshathat_a.png").length() > 0);
        assertEquals(48, placed.getWidth());
        // A null active network makes the editor see no connection for the taps that follow.
        shadowOf(editor.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Offline, the stored copy is placed again (replacing the held one) without a download.
        click(row.getChildAt(13));
        assertNotSame(placed, UiUtils.photoHolder);
        assertSame(editor.stickerView.getCurrentSticker(), UiUtils.photoHolder);
        assertNull(ShadowToast.getLatestToast());
        click(row.getChildAt(14));
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
        // The network check refuses before any download, so nothing is written for the second
        // remote hat.
        assertFalse(new File(editor.getFilesDir(), "itemshathat_b.png").exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contentThatIsNoPictureIsTurnedAway() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "no picture".getBytes());
        editor = TestEditors.open(MustacheMainEditor.class, text);
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertNull(editor.bottomImage.getDrawable());
    }

    @Test
    public void itemListWithoutTotalCountIsRead() throws Exception {
        // A list with no total count: item_name names each type, and each type's key lists its
        // file names.
        TestEditors.serveItems("{\"status\":true,\"item_name\":[\"hat\"],\"hat\":[\"a.png\"]}");
        start();
        assertEquals(1, AppData.items.size());
        assertEquals("items/hat/a.png", AppData.items.get(0).getTags()[0]);
    }

    @Test
    public void itemListFallsBackToBundledCopyWhenStorageFails() throws Exception {
        // With storage pointed at the cache directory the item list read fails, so the editor
        // shows the failure toast and reads the bundled copy, whose second hat is hat_b.png.
        System.setProperty("firebase.storage.dir", RuntimeEnvironment.getApplication().getCacheDir().getPath());
        start();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("OnFailure.LibReading"));
        assertEquals("items/hat/hat_b.png", AppData.items.get(0).getTags()[1]);
    }

    @Test
    public void resetReloadsPicture() throws Exception {
        start();
        Bitmap before = shown();
        // Reset decodes the picture again: the bitmap is a new object, fitted to the same height.
        click(R.id.reset);
        assertNotSame(before, shown());
        assertEquals(before.getHeight(), shown().getHeight());
    }

    @Test
    public void backClosesInnermostLayerThenAsksToExit() throws Exception {
        start();
        // The text button opens the fragment tagged "stick" and hides the top bar; the first back
        // press removes the fragment and shows the bar again.
        click(R.id.textlayout);
        assertEquals(View.GONE, editor.findViewById(R.id.top_bar).getVisibility());
        editor.onBackPressed();
        idle();
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("stick"));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.top_bar).getVisibility());
        tap(R.id.hatlayout, 0);
        click(R.id.color_icon);
        click(R.id.opace_icon);
        // The layers are listed innermost first, the order in which each back press hides one of
        // them.
        int[] layers = {R.id.opacitySeekBarFrameLayout, R.id.color_child_view_container, R.id.bottom_child_view_container};
        for (int layer : layers) {
            assertEquals(View.VISIBLE, editor.findViewById(layer).getVisibility());
            editor.onBackPressed();
            idle();
            assertEquals(View.INVISIBLE, editor.findViewById(layer).getVisibility());
        }
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bottom_icons_container).getVisibility());
        // Closing the last layer also releases the held sticker, before back goes on to ask about
        // exiting.
        assertNull(UiUtils.photoHolder);
        editor.onBackPressed();
        // Back with nothing open shows the exit dialog, and its yes button finishes the editor.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesToExit));
        assertTrue(editor.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doneCapturesPictureWithStickersAndOpensEffects() throws Exception {
        start();
        DrawableSticker sticker = tap(R.id.hatlayout, 0);
        // Legacy graphics draws no frames: the sticker gets its bounds only when the capture draws it.
        assertTrue(sticker.getDrawable().getBounds().isEmpty());
        click(R.id.done);
        assertFalse(sticker.getDrawable().getBounds().isEmpty());
        // The capture is kept in the ImageManager singleton and has the size of the picture view,
        // stickers included.
        Bitmap captured = ImageManager.getInstance().getBitmap(false, false);
        assertEquals(editor.bottomImage.getWidth(), captured.getWidth());
        assertEquals(editor.bottomImage.getHeight(), captured.getHeight());
        TestEditors.assertRedToCorners(captured);
        Intent effects = shadowOf(editor).getNextStartedActivity();
        assertEquals(EffectActivity.class.getName(), effects.getComponent().getClassName());
    }
}
