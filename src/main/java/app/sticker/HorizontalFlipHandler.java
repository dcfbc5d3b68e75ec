/*
 * Handler that flips the current sticker when the finger lifts, passing 1 and 0 to
 * flipCurrentSticker where VerticalFlipHandler passes 0 and 1; press and move do nothing.
 */
package app.sticker;

import android.view.MotionEvent;

import views.StickerView;

public class HorizontalFlipHandler implements StickerTouchListener
{

	@Override
	public void onDown(StickerView view, MotionEvent e)
	{
		// do nothing
	}

	@Override
	public void onMove(StickerView view, MotionEvent e)
	{
		// do nothing
	}

	@Override
	public void onUp(StickerView view, MotionEvent e)
	{
		view.flipCurrentSticker(e, 1, 0);
	}
}
