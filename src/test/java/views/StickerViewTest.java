/*
 * Builds a 600 by 600 StickerView holding two 100 by 100 DrawableStickers, sends it touch events
 * directly through onTouchEvent, and checks the result with the stickers' matrices and an event
 * log. The listener writes each callback to events, tagged a or b by identity, so the first two
 * entries are always the two "added" entries from setUp. drag sends one down, one move and one up;
 * when start and end are equal it acts as a tap. map passes a sticker-local point through the
 * sticker's matrix into view coordinates.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;
import android.view.MotionEvent;

import app.sticker.DrawableSticker;
import app.sticker.Sticker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives a StickerView with touches: sticker a lies at 50..150, sticker b (current) at 350..450.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private final List<String> events = new ArrayList<>();
    private StickerView view;
    private Sticker a;
    private Sticker b;
    /**
     * touch adds 500 ms before each event, so the first event is at 10500 and consecutive events
     * are 500 ms apart; the down time passed to obtain is always 0.
     */
    private long time = 10000;

    @Before
    public void setUp() {
        view = new StickerView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 600, 600);
        view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            public void onStickerAdded(Sticker s) { record("added", s); }
            public void onStickerClicked(Sticker s) { record("clicked", s); }
            public void onStickerDeleted(Sticker s) { record("deleted", s); }
            public void onStickerDragFinished(Sticker s) { record("dragged", s); }
            public void onStickerZoomFinished(Sticker s) { record("zoomed", s); }
            public void onStickerFlipped(Sticker s) { record("flipped", s); }
            public void onStickerDoubleTapped(Sticker s) { record("doubleTapped", s); }
            public void onEmptyAreaTouched() { events.add("empty"); }
        });
        a = sticker();
        b = sticker();
        view.addSticker(a);
        view.addSticker(b);
        // setTranslate replaces the whole matrix, so whatever placement addSticker gave the
        // stickers is discarded, and a's local corner (0, 0) sits at (50, 50).
        a.getMatrix().setTranslate(50, 50);
        b.getMatrix().setTranslate(350, 350);
        // Shows the corner icons, which the tests hit at b's corners: 350 or 450 on each axis.
        view.setShowIcons(true);
    }

    private static Sticker sticker() {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(100);
        drawable.setIntrinsicHeight(100);
        return new DrawableSticker(drawable);
    }

    private void record(String event, Sticker s) {
        events.add(event + (s == a ? " a" : s == b ? " b" : " ?"));
    }

    private void touch(int action, float x, float y) {
        // Calls onTouchEvent directly rather than dispatching, and recycles the event once the
        // view has handled it.
        MotionEvent e = MotionEvent.obtain(0, time += 500, action, x, y, 0);
        view.onTouchEvent(e);
        e.recycle();
    }

    private void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    private static PointF map(Sticker s, float x, float y) {
        float[] p = {x, y};
        s.getMatrix().mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    private static void assertPoint(float x, float y, PointF p) {
        assertEquals(x, p.x, 0.01);
        assertEquals(y, p.y, 0.01);
    }

    @Test
    public void touchSelectsStickerUnderItAndReportsIt() {
        drag(100, 100, 100, 100);
        assertSame(a, view.getCurrentSticker());
        // A tap at (100, 100) lies inside a, so a becomes current and only a click is reported
        // after the two adds.
        assertEquals(Arrays.asList("added a", "added b", "clicked a"), events);
    }

    @Test
    public void dragMovesStickerByDragDistance() {
        drag(100, 100, 160, 130);
        // A drag of (60, 30) moves a's corner from (50, 50) to (110, 80).
        assertPoint(110, 80, map(a, 0, 0));
        assertTrue(events.contains("dragged a"));
    }

    @Test
    public void zoomIconScalesAndRotatesAboutCentre() {
        // the zoom icon sits on the bottom-right corner; the drag doubles the distance to the
        // centre (400, 400) and turns it by 90 degrees
        drag(450, 450, 300, 500);
        assertPoint(400, 400, map(b, 50, 50));
        // The corner's offset from the centre goes from (-50, -50) to (-100, -100) under the
        // doubling, and the 90-degree turn maps that to (100, -100), giving (500, 300).
        assertPoint(500, 300, map(b, 0, 0));
        assertEquals(90, b.getRotation(), 0.01);
        assertTrue(events.contains("zoomed b"));
    }

    @Test
    public void flipIconsMirrorStickerOnTheirAxis() {
        drag(450, 350, 450, 350); // top-right: horizontal flip
        // Mirroring about b's vertical centre line x = 400 sends the local corner's x from 350 to
        // 450.
        assertPoint(450, 350, map(b, 0, 0));
        assertTrue(b.isFlippedHorizontally());
        drag(350, 450, 350, 450); // bottom-left: vertical flip
        // The vertical flip then sends y from 350 to 450 about the line y = 400.
        assertPoint(450, 450, map(b, 0, 0));
        assertTrue(b.isFlippedVertically());
        assertEquals(Arrays.asList("flipped b", "flipped b"), events.subList(2, 4));
    }

    @Test
    public void deleteIconRemovesStickerAndItsPlaceIsEmptyArea() {
        drag(350, 350, 350, 350); // top-left: delete
        assertNull(view.getCurrentSticker());
        // A tap where b used to be must now report an empty area, since b was deleted.
        drag(400, 400, 400, 400);
        assertEquals(Arrays.asList("deleted b", "empty"), events.subList(2, 4));
        assertNull(view.getCurrentSticker());
    }
}
