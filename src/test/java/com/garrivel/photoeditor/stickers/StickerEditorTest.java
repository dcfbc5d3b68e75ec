/*
 * Drives EditorActivity and MustacheMainEditor under Robolectric with native graphics.
 * placeStickerAndText opens the sticker tab, places a sticker, double-taps it and backs out, then
 * adds a styled text and backs out again; done is clicked, and assertCaptured reads the resulting
 * bitmap at the two layers' positions. The open tab is always looked up as the fragment tagged
 * "stick", and the layers are reached through StickerManager's static fields, which setUp resets.
 * Each click that posts work is followed by idle() so that the main looper runs it before the next
 * check.
 */
package com.garrivel.photoeditor.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.TestEditors;
import com.garrivel.photoeditor.activity.EditorActivity;
import com.garrivel.photoeditor.activity.MustacheMainEditor;
import com.garrivel.photoeditor.helpers.BitmapHolder;

import common.image.ImageManager;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Both editors on a green picture: the sticker tab's pages (from stubs/storage/stickers), a placed
 * and double-tapped sticker, a text from the text tab, Back and done.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditorTest {

    @Before
    public void setUp() {
        // StickerManager's state is static (stickerLayout and doubleTapTarget are read as static
        // fields below), so it outlives an activity and is reset before every test rather than
        // carried over from the previous one.
        StickerManager.reset();
    }

    @After
    public void tearDown() {
        // Removes the storage folder that unreachableStorageShowsBundledList sets, so tests that
        // run later do not see it.
        System.clearProperty("firebase.storage.dir");
    }

    @Test
    public void editorActivityPlacesStickerAndText() throws Exception {
        FragmentActivity editor = start(EditorActivity.class);
        View[] layers = placeStickerAndText(editor);
        editor.findViewById(R.id.done).performClick();
        // EditorActivity leaves its result in BitmapHolder, while MustacheMainEditor's result is
        // read from ImageManager below; the layer views are passed along because assertCaptured
        // takes its sample points from their bounds.
        assertCaptured(BitmapHolder.getInstance().takeBitmap(false, false), layers);
    }

    @Test
    public void mustacheMainEditorPlacesStickerAndText() throws Exception {
        FragmentActivity editor = start(MustacheMainEditor.class);
        View[] layers = placeStickerAndText(editor);
        editor.findViewById(R.id.done).performClick();
        assertCaptured(ImageManager.getInstance().getBitmap(false, false), layers);
    }

    @Test
    public void unreachableStorageShowsBundledList() throws Exception {
        // With storage pointed at a folder named missing, the sticker tab is expected to fall back
        // to a list of two tabs.
        System.setProperty("firebase.storage.dir", "missing");
        FragmentActivity editor = start(EditorActivity.class);
        editor.findViewById(R.id.stickerlayout).performClick();
        idle();
        StickerFragment stickers = (StickerFragment) stick(editor);
        assertEquals(2, stickers.tabLayout.getTabCount());
    }

    private static FragmentActivity start(Class<? extends FragmentActivity> editorClass)
            throws Exception {
        // Every test starts from the same 200 by 200 picture filled with Color.GREEN, which
        // assertCaptured later expects beside the layers.
        FragmentActivity editor = TestEditors.open(editorClass, 200, 200, Color.GREEN);
        idle();
        return editor;
    }

    /**
     * Returns the sticker layer and the text layer.
     */
    private static View[] placeStickerAndText(FragmentActivity editor) {
        editor.findViewById(R.id.stickerlayout).performClick();
        idle();
        StickerFragment stickers = (StickerFragment) stick(editor);
        // Tab 1 must be the Glasses page; page 0 is the one whose second sticker is placed below.
        assertEquals("Glasses", stickers.tabLayout.getTabAt(1).getText().toString());
        stickers.viewPager.setCurrentItem(1);
        idle();
        GridView[] grids = new GridView[2];
        for (int page = 0; page < 2; page++) {
            // instantiateItem is used here only to reach the fragment behind each page, whose view
            // holds that page's grid.
            Fragment fragment = (Fragment) stickers.viewPager.getAdapter()
                    .instantiateItem(stickers.viewPager, page);
            grids[page] = (GridView) fragment.getView().findViewById(R.id.gridview_template_adapter);
        }
        // Page 0 is expected to hold two stickers and page 1 one.
        assertEquals(2, grids[0].getAdapter().getCount());
        assertEquals(1, grids[1].getAdapter().getCount());

        // Clicking the sticker is expected to store it in the app's files folder under this name,
        // so the file must be absent beforehand; its presence afterwards shows that the click led
        // to the store.
        File stored = new File(editor.getFilesDir(), "stickershatshat_blue.png");
        assertFalse(stored.exists());
        // Clicks position 1 with id 1, which is the second sticker of page 0.
        grids[0].performItemClick(grids[0].getAdapter().getView(1, null, grids[0]), 1, 1);
        idle();
        // The placed sticker is expected as the first child of the shared sticker layout, since
        // setUp starts the test with nothing placed.
        StickerLayer sticker = (StickerLayer) StickerManager.stickerLayout.getChildAt(0);
        assertTrue(stored.isFile());
        assertTrue(sticker.imageView.getDrawable() != null);
        doubleTap(sticker);
        assertSame(sticker, StickerManager.doubleTapTarget);
        // Back must both close the tab fragment and clear the double-tap target, as the two checks
        // below require.
        editor.onBackPressed();
        idle();
        assertNull(stick(editor));
        assertNull(StickerManager.doubleTapTarget);

        editor.findViewById(R.id.textlayout).performClick();
        idle();
        // The text tab is opened under the same "stick" tag but as a StickerCategoryFragment,
        // whose textEditor layer is already attached to the sticker layout while the user types.
        StickerCategoryFragment text = (StickerCategoryFragment) stick(editor);
        ((EditText) text.getView().findViewById(R.id.text_input)).setText("Hi");
        StickerLayer textLayer = text.textEditor;
        assertSame(StickerManager.stickerLayout, textLayer.getParent());
        assertEquals("Hi", textLayer.textView.getText().toString());
        LinearLayout fonts = (LinearLayout) text.getView().findViewById(R.id.font_buttons);
        // The third font button must set Typeface.MONOSPACE, and the third background button below
        // must set the same colour that assertCaptured expects at the text's top-left corner.
        fonts.getChildAt(2).performClick();
        assertEquals(Typeface.MONOSPACE, textLayer.textView.getTypeface());
        LinearLayout backgrounds =
                (LinearLayout) text.getView().findViewById(R.id.background_buttons);
        backgrounds.getChildAt(2).performClick();
        assertEquals(0xFFF44336, ((ColorDrawable) textLayer.textView.getBackground()).getColor());
        editor.onBackPressed();
        idle();
        assertNull(stick(editor));
        // Layer order matters: assertCaptured reads the sticker from index 0 and the text from
        // index 1.
        return new View[]{sticker, textLayer};
    }

    /**
     * The picture is green beside the layers, blue at the band of the sticker's left edge and red
     * at the text's background.
     */
    private static void assertCaptured(Bitmap picture, View[] layers) {
        View sticker = layers[0];
        View text = layers[1];
        // Samples x 1 at half height, by the left edge, where neither layer is expected to lie, so
        // the picture must still show the green it was opened with.
        assertEquals(Color.GREEN, picture.getPixel(1, picture.getHeight() / 2));
        // View bounds are used directly as bitmap pixels, so this holds only while the layer's
        // coordinates in the sticker layout match the captured picture's; the sample lies 2 pixels
        // inside the sticker's left edge, at its vertical centre.
        assertEquals(0xFF1E88E5, picture.getPixel(sticker.getLeft() + 2,
                (sticker.getTop() + sticker.getBottom()) / 2));
        // One pixel inside the text layer's top-left corner, where its background colour is
        // painted.
        assertEquals(0xFFF44336, picture.getPixel(text.getLeft() + 1, text.getTop() + 1));
    }

    private static Fragment stick(FragmentActivity editor) {
        return editor.getSupportFragmentManager().findFragmentByTag("stick");
    }

    private static void doubleTap(View view) {
        // Sends down, up, down, up at (5, 5) in view coordinates, with event times time, +60, +120
        // and +180 ms, so the second tap starts 120 ms after the first; every event keeps the
        // first down's time as its down time.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 60 * i, action, 5, 5, 0));
        }
    }

    private static void idle() {
        // Runs a fixed five rounds rather than waiting for a condition, giving chained main-thread
        // work such as fragment commits several chances to finish.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
