/*
 * Opens EffectActivity on a two-pixel picture held in ImageManager and checks what its image view
 * shows, reading the Bitmap behind activity.gpuImageView. adjust picks an item from the row,
 * drives the FilterPanel's SeekBar and polls through waitFor until a new bitmap object is shown,
 * which lets rendering that happens off the main thread finish. The helpers find views by their
 * position: the row is child 0 of child 0 of activity.panel, the FilterPanel is panel's last
 * child, and within it the title is child 0 and the SeekBar child 1. Each test gets a fresh
 * activity from the @Before method, and one replaces it with an activity opened through an Intent.
 */
package effects.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.TestMediaStore;
import com.garrivel.photoeditor.activity.FolderActivity;
import com.garrivel.photoeditor.activity.ShareActivity;

import common.image.ImageManager;
import editor.panel.FilterPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectActivityTest {
    /**
     * No channel is 0, 255 or 127.5 (for example 100, 150 and 200 lie 27.5, 22.5 and 72.5 from the
     * middle), so every channel can be raised and every channel can move further from the middle.
     */
    private static final int[] PIXELS = {Color.rgb(100, 150, 200), Color.rgb(60, 90, 30)};
    private EffectActivity activity;

    @Before
    public void openOnHeldPicture() {
        // The picture must be held before buildActivity, since the first test expects the new
        // activity to show exactly these pixels.
        ImageManager.getInstance().setBitmap(Bitmap.createBitmap(PIXELS, 2, 1, Bitmap.Config.ARGB_8888), true, true);
        activity = Robolectric.buildActivity(EffectActivity.class).setup().get();
    }

    @Test
    public void opensOnHeldPictureListingEightAdjustments() {
        assertPixels(PIXELS, shown());
        ViewGroup row = itemRow();
        // The expected order of the row; adjust() picks items by index, so index 0 is brightness,
        // 1 contrast and 4 saturation.
        int[] titles = {R.string.ef_brightness, R.string.ef_contrast, R.string.ef_sharpness, R.string.ef_balance,
                R.string.ef_saturation, R.string.ef_hightlight, R.string.ef_shadow, R.string.ef_temp};
        assertEquals(8, row.getChildCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(activity.getString(titles[i]), ((TextView) row.getChildAt(i).findViewById(R.id.textview)).getText());
            assertNotNull(((ImageView) row.getChildAt(i).findViewById(R.id.imageview)).getDrawable());
        }
    }

    @Test
    public void pictureNamedByIntentReplacesHeldOne() throws Exception {
        int[] named = {Color.rgb(10, 20, 30), Color.rgb(200, 210, 220)};
        File picture = new File(activity.getCacheDir(), "named.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(named, 2, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // PNG is lossless (its quality argument is ignored), so the decoded picture can be
        // compared pixel for pixel with named.
        activity = Robolectric.buildActivity(EffectActivity.class, new Intent().setData(Uri.fromFile(picture))).setup().get();
        assertPixels(named, shown());
    }

    @Test
    public void adjustmentsRenderResetRestoresAndBackClosesPanelThenScreen() {
        // Brightness at progress 100 must raise all three channels of both pixels.
        int[] brighter = adjust(0, 100);
        for (int i = 0; i < PIXELS.length; i++) {
            assertTrue(Color.red(brighter[i]) > Color.red(PIXELS[i]) && Color.green(brighter[i]) > Color.green(PIXELS[i])
                    && Color.blue(brighter[i]) > Color.blue(PIXELS[i]));
        }
        activity.findViewById(R.id.effect_reset).performClick();
        // Reset must bring back the exact held pixels, not an approximation.
        assertPixels(PIXELS, shown());

        // Saturation at progress 0 must leave each pixel grey, with channels within 1 of each
        // other to allow for rounding.
        for (int p : adjust(4, 0)) {
            assertTrue(Math.abs(Color.red(p) - Color.green(p)) <= 1 && Math.abs(Color.green(p) - Color.blue(p)) <= 1);
        }
        activity.findViewById(R.id.effect_reset).performClick();
        int[] spread = adjust(1, 75);
        for (int i = 0; i < PIXELS.length; i++) {
            // Shifts 0, 8 and 16 pick blue, green and red; contrast must push each channel further
            // from 127.5, so for example red 100 (27.5 away) must end more than 27.5 away.
            for (int shift = 0; shift <= 16; shift += 8) {
                int before = (PIXELS[i] >> shift) & 0xff, after = (spread[i] >> shift) & 0xff;
                assertTrue(Math.abs(after - 127.5) > Math.abs(before - 127.5));
            }
        }

        // The first Back must only close the filter panel and show the row again; the second Back
        // finishes the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, filterPanel().getVisibility());
        assertEquals(View.VISIBLE, ((View) itemRow().getParent()).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applySavesIntoAppFolderAndMediaStoreThenOpensShare() {
        TestMediaStore.install();
        // The apply path runs with WRITE_EXTERNAL_STORAGE already granted, and
        // TestMediaStore.install above is in place for the MediaStore query below.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] brighter = adjust(0, 75);
        activity.findViewById(R.id.effect_apply).performClick();
        Intent[] share = new Intent[1];
        // Saving is polled for; the array lets the lambda hand back the started Intent, because a
        // lambda can only capture effectively final locals.
        waitFor(() -> (share[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(ShareActivity.class.getName(), share[0].getComponent().getClassName());
        File saved = new File(share[0].getStringExtra("IMG_PATH"));
        assertEquals(FolderActivity.getImageFolder(activity), saved.getParentFile());
        Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
        // Only the first pixel's red channel is compared, within 40 rather than exactly.
        assertTrue(Math.abs(Color.red(decoded.getPixel(0, 0)) - Color.red(brighter[0])) < 40);
        // Exactly one MediaStore row must carry the saved file's path in its DATA column.
        try (Cursor row = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.DATA + " = ?", new String[]{saved.getPath()}, null)) {
            assertEquals(1, row.getCount());
        }
        assertTrue(activity.isFinishing());
    }

    /** Chooses item index, sets the strength control to progress and lets go; returns the picture shown. */
    private int[] adjust(int index, int progress) {
        itemRow().getChildAt(index).performClick();
        FilterPanel panel = filterPanel();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel's title must repeat the title of the chosen item.
        assertEquals(((TextView) itemRow().getChildAt(index).findViewById(R.id.textview)).getText(),
                ((TextView) panel.getChildAt(0)).getText());
        SeekBar strength = (SeekBar) panel.getChildAt(1);
        // Kept so that waitFor can tell when a different Bitmap object is shown.
        Bitmap before = shown();
        strength.setProgress(progress);
        // setProgress alone does not report the end of a touch, so the listener's
        // onStopTrackingTouch is called directly, as a finger lifting off would.
        shadowOf(strength).getOnSeekBarChangeListener().onStopTrackingTouch(strength);
        // Compares object identity: the wait ends only when a new Bitmap is shown, and fails after
        // waitFor's limit if the shown bitmap never changes.
        waitFor(() -> shown() != before);
        return pixels(shown());
    }

    private ViewGroup itemRow() {
        return (ViewGroup) ((ViewGroup) activity.panel.getChildAt(0)).getChildAt(0);
    }

    private FilterPanel filterPanel() {
        return (FilterPanel) activity.panel.getChildAt(activity.panel.getChildCount() - 1);
    }

    private Bitmap shown() {
        return ((BitmapDrawable) activity.gpuImageView.getDrawable()).getBitmap();
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so the array holds the rows one after another: for the 2 by
        // 1 picture, index 0 is the left pixel and index 1 the right one.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static void assertPixels(int[] expected, Bitmap bitmap) {
        // Comparing the string forms makes a failure print every pixel value.
        assertEquals(java.util.Arrays.toString(expected), java.util.Arrays.toString(pixels(bitmap)));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls at most 500 rounds, each idling the main looper and then sleeping 10 ms, which
        // gives about 5 seconds before assertTrue fails at i == 500.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue(i < 500);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
