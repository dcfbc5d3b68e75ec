/*
 * Lays out stickers on a touchable canvas and draws them in list order, so the last sticker is on
 * top. A down event first checks the current sticker's corner icons and then hit-tests the
 * stickers from the top. The result picks the gesture mode, which decides whether a move drags the
 * sticker or goes to an icon handler. Drags, zooms and rotations always start from the matrix
 * saved at touch down, so they do not build up across move events. Each finished operation is
 * reported to the optional OnStickerOperationListener.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.sticker.CircleHandleSticker;
import app.sticker.DefaultStickerHandler;
import app.sticker.HorizontalFlipHandler;
import app.sticker.RemoveStickerHandler;
import app.sticker.Sticker;
import app.sticker.StickerTouchListener;
import app.sticker.TapStickerHandler;
import app.sticker.VerticalFlipHandler;
import app.sticker.ZoomStickerHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Canvas of stickers. A touch selects the topmost sticker under it and drags it; the current
 * sticker gets a border and corner icons whose handlers delete, flip or zoom and rotate it.
 */
public class StickerView extends View {
    /**
     * No gesture is in progress. A down event resets to this mode, and so does every up event, so
     * a later move does nothing until a handler or icon sets a mode again.
     */
    private static final int MODE_NONE = 0;
    /** The mode DefaultStickerHandler sets. */
    private static final int MODE_DRAG = 1;
    /**
     * Set on a down event that lands on a corner icon; in this mode moves and the up event go to
     * that icon's handler.
     */
    private static final int MODE_ICON = 2;

    /**
     * The drawing and hit-test order: index 0 is drawn first and is at the bottom, and findSticker
     * searches from the end.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Corner icons; an icon's mode is its corner: 0 top-left, 1 top-right, 2 bottom-left,
     * 3 bottom-right, the order of Sticker.getCornerPoints.
     */
    private final List<CircleHandleSticker> icons = new ArrayList<>();
    /**
     * Told of every down event on a sticker that is not on an icon; a move drags only after a
     * handler has called setCurrentMode with MODE_DRAG.
     */
    private final StickerTouchListener dragHandler = new DefaultStickerHandler();
    /**
     * Gets the same down events as dragHandler, but gets an up event only when the finger moved no
     * more than touchSlop.
     */
    private final StickerTouchListener tapHandler = new TapStickerHandler();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The current sticker's matrix as it was at touch down; each move rebuilds moveMatrix from it.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * A scratch matrix reused on every move and zoom so no new Matrix is created per event; its
     * values are passed to setMatrix.
     */
    private final Matrix moveMatrix = new Matrix();
    /**
     * The sticker's centre, filled by mapCenter at touch down for zoomCurrentSticker and
     * overwritten by getCenter in flipCurrentSticker.
     */
    private final PointF midPoint = new PointF();
    /**
     * Eight floats for four corners as x,y pairs, in the sticker's own coordinates as
     * getCornerPoints returns them.
     */
    private final float[] localCorners = new float[8];
    /**
     * The same corners after mapping through the sticker; onDraw, placeIcons and findIcon read
     * this array.
     */
    private final float[] corners = new float[8];
    private final float[] centerDst = new float[2];
    private final float[] centerSrc = new float[2];
    /**
     * The largest movement, in pixels, that an up event still counts as a tap rather than a
     * finished drag.
     */
    private final int touchSlop;

    /**
     * The selected sticker; it gets the border and icons. A down event on an empty area makes it
     * null; addItem and replaceSticker set it.
     */
    private Sticker currentSticker;
    private CircleHandleSticker currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean showIcons;
    private boolean showBorder;
    private int currentMode = MODE_NONE;
    private float downX;
    private float downY;
    private long lastTapTime;
    private Sticker lastTapSticker;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Comes from ViewConfiguration, so the slop scales with the device density, as the
        // platform's own tap detection does.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        iconPaint.setColor(Color.WHITE);
        // The list order is also the hit-test order in findIcon, so where icons overlap on a small
        // sticker, the delete icon wins.
        addIcon(context, android.R.drawable.ic_delete, 0, new RemoveStickerHandler());
        addIcon(context, android.R.drawable.ic_media_ff, 1, new HorizontalFlipHandler());
        addIcon(context, android.R.drawable.arrow_down_float, 2, new VerticalFlipHandler());
        addIcon(context, android.R.drawable.ic_menu_zoom, 3, new ZoomStickerHandler());
    }

    private void addIcon(Context context, int drawableId, int corner, StickerTouchListener handler) {
        CircleHandleSticker icon =
                new CircleHandleSticker(context.getDrawable(drawableId), corner);
        icon.setHandler(handler);
        icons.add(icon);
    }

    /**
     * Corners are mapped again on every frame, so the border follows any matrix change made since
     * the last frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.drawContent(canvas);
        }
        if (currentSticker == null) {
            return;
        }
        mapCorners(currentSticker);
        if (showBorder) {
            // Corner indices 0..3 are top-left, top-right, bottom-left and bottom-right, so these
            // lines are the top edge (0-1), left edge (0-2), right edge (1-3) and bottom edge
            // (2-3).
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
        }
        if (showIcons) {
            placeIcons();
            for (CircleHandleSticker icon : icons) {
                icon.drawWithHandle(canvas, iconPaint);
            }
        }
    }

    /**
     * Takes the sticker's corners in its own coordinates and maps them to view coordinates in
     * corners; other fields are not touched.
     */
    private void mapCorners(Sticker sticker) {
        sticker.getCornerPoints(localCorners);
        sticker.mapPoints(corners, localCorners);
    }

    /**
     * Centres each icon on its corner of the current sticker.
     */
    private void placeIcons() {
        mapCorners(currentSticker);
        for (CircleHandleSticker icon : icons) {
            // An icon's mode is its corner, so the corner's x is at mode*2 and y at mode*2+1; for
            // mode 3 that is corners[6], corners[7], the bottom-right corner.
            float x = corners[icon.getMode() * 2];
            float y = corners[icon.getMode() * 2 + 1];
            icon.setCenterX(x);
            icon.setCenterY(y);
            // Moves the icon's top-left corner by half its size, so a 40x40 icon on corner
            // (300,200) is drawn from (280,180) with its centre on the corner.
            icon.getMatrix().setTranslate(x - icon.getWidth() / 2f, y - icon.getHeight() / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The masked action is used, so pointer-index bits added by a second finger do not stop
        // the switch from matching DOWN, MOVE or UP.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentMode == MODE_DRAG && currentSticker != null) {
                    moveMatrix.set(downMatrix);
                    // Applies the whole offset from the down point to the saved matrix: down at
                    // (100,100) and move at (130,90) gives a translation of (30,-10) from the
                    // starting position.
                    moveMatrix.postTranslate(e.getX() - downX, e.getY() - downY);
                    currentSticker.setMatrix(moveMatrix);
                    invalidate();
                } else if (currentMode == MODE_ICON) {
                    currentIcon.onMove(this, e);
                }
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(e);
                break;
        }
        // The event is always consumed, so this view keeps getting the MOVE and UP events of a
        // gesture it started.
        return true;
    }

    private void onTouchDown(MotionEvent e) {
        // The mode is cleared before any lookups, so a down event that hits nothing can never
        // continue a drag left over from the last gesture.
        currentMode = MODE_NONE;
        downX = e.getX();
        downY = e.getY();
        // Icons are checked first; on a hit, currentSticker stays the sticker that owns the icons,
        // even if another sticker lies under the finger.
        currentIcon = findIcon();
        if (currentIcon == null) {
            currentSticker = findSticker();
        }
        // A down event on an empty area leaves currentSticker null, so the next frame draws no
        // border or icons and the listener is told about the empty touch.
        if (currentSticker == null) {
            invalidate();
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onEmptyAreaTouched();
            }
            return;
        }
        // Saved before any handler runs, so drag and zoom always measure from the sticker's state
        // at this moment.
        downMatrix.set(currentSticker.getMatrix());
        currentSticker.mapCenter(midPoint, centerDst, centerSrc);
        if (currentIcon != null) {
            currentMode = MODE_ICON;
            currentIcon.onDown(this, e);
        } else {
            dragHandler.onDown(this, e);
            tapHandler.onDown(this, e);
        }
        invalidate();
    }

    private void onTouchUp(MotionEvent e) {
        if (currentMode == MODE_ICON) {
            currentIcon.onUp(this, e);
        } else if (currentMode == MODE_DRAG && currentSticker != null) {
            // Example: with a touch slop of 8 px, an up event 3 px right and 4 px down from the
            // down point is 5 px away, so it counts as a tap and goes to tapHandler.
            if (Math.hypot(e.getX() - downX, e.getY() - downY) > touchSlop) {
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerDragFinished(currentSticker);
                }
            } else {
                tapHandler.onUp(this, e);
            }
        }
        // Resetting both fields here ends the gesture, so moves that arrive before the next down
        // event do nothing.
        currentMode = MODE_NONE;
        currentIcon = null;
        invalidate();
    }

    private CircleHandleSticker findIcon() {
        // Icons can only be hit while they are shown and a sticker is selected, the same condition
        // under which onDraw draws them.
        if (!showIcons || currentSticker == null) {
            return null;
        }
        // Icon positions are worked out again here rather than taken from the last frame, so the
        // hit test matches the sticker's current matrix.
        placeIcons();
        for (CircleHandleSticker icon : icons) {
            float dx = icon.getCenterX() - downX;
            float dy = icon.getCenterY() - downY;
            // Compares squared distance with squared radius, so no square root is needed; a point
            // exactly on the circle counts as a hit.
            if (dx * dx + dy * dy <= icon.getRadius() * icon.getRadius()) {
                return icon;
            }
        }
        return null;
    }

    /**
     * The topmost sticker under the down point, or null.
     */
    private Sticker findSticker() {
        // Walks from the end of the list, the top of the drawing order, so the visible sticker
        // wins where stickers overlap.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).containsPoint(new float[]{downX, downY})) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * Icon and sticker handlers call this; it is how a gesture enters MODE_DRAG.
     */
    public void setCurrentMode(int mode) {
        currentMode = mode;
    }

    /**
     * Scales and rotates the current sticker about its centre, from its state at touch down, by
     * how far and at what angle e lies from the centre compared with the down point.
     */
    public void zoomCurrentSticker(MotionEvent e) {
        if (currentSticker == null) {
            return;
        }
        // Scale is the ratio of the finger's distance from the centre now to that distance at
        // touch down. With the centre at (100,100), a down at (150,100) is 50 away and a move to
        // (100,200) is 100 away, so the scale is 2.
        float scale = (float) (Math.hypot(e.getX() - midPoint.x, e.getY() - midPoint.y)
                / Math.hypot(downX - midPoint.x, downY - midPoint.y));
        // The rotation is the change in angle about the centre: atan2 gives 90° for (100,200) and
        // 0° for (150,100), so the sticker turns 90° clockwise on screen.
        float degrees = (float) Math.toDegrees(
                Math.atan2(e.getY() - midPoint.y, e.getX() - midPoint.x)
                - Math.atan2(downY - midPoint.y, downX - midPoint.x));
        // Scale and rotation are both about the centre and start from downMatrix, so each move
        // replaces the last move's transform rather than adding to it.
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        moveMatrix.postRotate(degrees, midPoint.x, midPoint.y);
        currentSticker.setMatrix(moveMatrix);
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomFinished(currentSticker);
        }
    }

    /**
     * Mirrors the current sticker about its centre: horizontally when horizontal is 1,
     * vertically when vertical is 1.
     */
    public void flipCurrentSticker(MotionEvent e, int horizontal, int vertical) {
        if (currentSticker == null) {
            return;
        }
        currentSticker.getCenter(midPoint);
        // preScale applies the mirror before the existing transform, so the sticker flips about
        // its own centre and keeps its position, size and rotation on screen.
        currentSticker.getMatrix().preScale(horizontal == 1 ? -1 : 1, vertical == 1 ? -1 : 1,
                midPoint.x, midPoint.y);
        // The flags toggle, so two horizontal flips bring isFlippedHorizontally back to its first
        // value, just as they bring the matrix back.
        if (horizontal == 1) {
            currentSticker.setFlippedHorizontally(!currentSticker.isFlippedHorizontally());
        }
        if (vertical == 1) {
            currentSticker.setFlippedVertically(!currentSticker.isFlippedVertically());
        }
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(currentSticker);
        }
    }

    /**
     * A second tap on the current sticker within the double-tap timeout reports a double tap.
     */
    public void handleStickerTap(MotionEvent e) {
        // Example with a 300 ms timeout: taps on the same sticker at 1000 and 1200 report a double
        // tap. The time and sticker are always recorded, so a third tap at 1350 reports another.
        if (currentSticker != null && currentSticker == lastTapSticker
                && onStickerOperationListener != null
                && e.getEventTime() - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
            onStickerOperationListener.onStickerDoubleTapped(currentSticker);
        }
        lastTapSticker = currentSticker;
        lastTapTime = e.getEventTime();
    }

    /**
     * Adds the sticker on top once the view has its size, centred and scaled to half the view.
     */
    public void addSticker(Sticker sticker) {
        // A view that has not been laid out yet has zero size, and addItem would divide the view
        // size by the sticker size to get zero scale. So the add is posted, and the index is taken
        // from the list size at the time of this call.
        if (getWidth() > 0 && getHeight() > 0) {
            addItem(sticker, stickers.size());
        } else {
            post(new StickerItemRunnable(this, sticker, stickers.size()));
        }
    }

    /**
     * Places the sticker at index in the drawing order (the last is on top) and makes it current.
     */
    void addItem(Sticker sticker, int index) {
        // Fits the sticker into half the view: for a 1080x1920 view and a 200x100 sticker,
        // min(5.4, 19.2)/2 gives a scale of 2.7, so it is drawn 540 px wide.
        float scale = Math.min((float) getWidth() / sticker.getWidth(),
                (float) getHeight() / sticker.getHeight()) / 2;
        Matrix matrix = sticker.getMatrix();
        // Centres the sticker before scaling; in the example it moves to (440,910), which puts its
        // centre on the view centre (540,960), and scaling about that point keeps it centred.
        matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(index, sticker);
        currentSticker = sticker;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
    }

    /**
     * Puts the sticker in the current sticker's place, with its position, size and flips, and
     * reports it as added.
     */
    public void replaceSticker(Sticker sticker) {
        if (currentSticker == null) {
            return;
        }
        sticker.setMatrix(currentSticker.getMatrix());
        sticker.setFlippedHorizontally(currentSticker.isFlippedHorizontally());
        sticker.setFlippedVertically(currentSticker.isFlippedVertically());
        // The new sticker takes the old one's index, so the drawing order does not change.
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
    }

    public void removeCurrentSticker() {
        if (currentSticker == null) {
            return;
        }
        // Kept so the listener gets the removed sticker after currentSticker has been cleared.
        Sticker removed = currentSticker;
        stickers.remove(removed);
        // Clearing the selection means the next frame draws no border or icons, and findIcon
        // returns null.
        currentSticker = null;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(removed);
        }
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Redraws after a sticker's tint or alpha changed.
     */
    public void updateStickers() {
        invalidate();
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /**
     * Told of what the user does to the stickers.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onEmptyAreaTouched();
    }
}
