/*
 * Handler that flips the current sticker on release, passing 0 and 1 to flipCurrentSticker, the
 * reverse of HorizontalFlipHandler.
 */
package app.sticker;

import android.view.MotionEvent;

import views.StickerView;

public class VerticalFlipHandler implements StickerTouchListener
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
		view.flipCurrentSticker(e, 0, 1);
	}
}
