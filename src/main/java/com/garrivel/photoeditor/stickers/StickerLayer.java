/*
 * A layer is built either around a TextView or around an ImageView whose bitmap comes from a local
 * file, fetched from Firebase storage when that file is absent. Creating a layer and calling place
 * are separate steps, and place adds it to the shared StickerManager.stickerLayout. Touches go to
 * a GestureDetector and trigger a redraw. dispatchDraw outlines the layer while
 * StickerManager.doubleTapTarget is this layer.
 */
package com.garrivel.photoeditor.stickers;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrivel.photoeditor.helpers.TypefaceLoader;
import com.garrivel.photoeditor.helpers.UiUtils;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

/**
 * A sticker image or a text placed in the middle of StickerManager.stickerLayout. A double tap
 * marks it in StickerManager, and the marked layer is drawn with a frame.
 */
public class StickerLayer extends FrameLayout {

    /**
     * Number of fonts setFont takes: 0 default, 1 serif, 2 monospace, 3 the bundled font.
     */
    static final int FONT_COUNT = 4;

    private final GestureDetector gestureDetector;
    private final Paint framePaint = new Paint();
    /**
     * Exactly one of imageView and textView is set, depending on the constructor's path, and the
     * text methods assume a text layer.
     */
    ImageView imageView;
    TextView textView;

    /**
     * A text layer.
     */
    StickerLayer(Context context) {
        this(context, null);
    }

    /**
     * A sticker layer for the storage path, or a text layer when path is null.
     * The image is the path's copy in the files folder, downloaded there first when missing.
     */
    StickerLayer(Context context, String path) {
        super(context);
        gestureDetector = new GestureDetector(context, new StickerDoubleTapListener(this));
        framePaint.setStyle(Paint.Style.STROKE);
        // The frame is an unfilled white outline 4 px wide.
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        if (path == null) {
            textView = new TextView(context);
            textView.setTextSize(30);
            textView.setTextColor(Color.WHITE);
            addView(textView);
            return;
        }
        // An image layer is a fixed 100 dp square, which the wrapping layer takes as its size.
        int size = UiUtils.dpToPx(context, 100);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(size, size));
        // Removing the slashes flattens the storage path into one file name; for example,
        // stickers/a/b.png becomes stickersab.png.
        File file = new File(context.getFilesDir(), path.replace("/", ""));
        // A file already present is reused with no network call and is decoded on the calling
        // thread.
        if (file.isFile()) {
            onFileDownloaded(file);
        } else {
            // The download writes to that same file, so the next layer for this path finds it
            // locally.
            FileDownloadTask task = StickerFragment.storageRef.child(path).getFile(file);
            task.addOnSuccessListener(new StickerFileDownloadListener(this, file));
            task.addOnFailureListener(new StickerErrorListener(this, context));
        }
    }

    /**
     * Adds this layer to the middle of stickerLayout.
     */
    void place() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        StickerManager.stickerLayout.addView(this, params);
    }

    void onFileDownloaded(File file) {
        // decodeFile returns null for a file it cannot read, which leaves the ImageView empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    void setText(CharSequence text) {
        textView.setText(text);
    }

    static Typeface getFont(Context context, int font) {
        // The array is rebuilt on every call. An index outside 0 to FONT_COUNT - 1 throws
        // ArrayIndexOutOfBoundsException.
        Typeface[] fonts = {Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE,
                TypefaceLoader.getTypeface(context, "fonts/POORICH.TTF")};
        return fonts[font];
    }

    void setFont(int font) {
        textView.setTypeface(getFont(getContext(), font));
    }

    void setTextBackground(int color) {
        textView.setBackgroundColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored and true is always returned, so the layer consumes
        // every touch it receives. invalidate redraws so a change of mark shows at once.
        gestureDetector.onTouchEvent(event);
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the frame lies on top of them.
        super.dispatchDraw(canvas);
        if (StickerManager.doubleTapTarget == this) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), framePaint);
        }
    }
}
