/*
 * Press, move and release callbacks, each given the StickerView and its touch event.
 */
package app.sticker;

import android.view.MotionEvent;

import views.StickerView;

public interface StickerTouchListener
{
	void onDown(StickerView view, MotionEvent e);

	void onMove(StickerView view, MotionEvent e);

	void onUp(StickerView view, MotionEvent e);
}
