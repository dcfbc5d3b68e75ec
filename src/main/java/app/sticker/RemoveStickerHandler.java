/*
 * Handler that removes the StickerView's current sticker as soon as the finger goes down, without
 * waiting for a move or release.
 */
package app.sticker;

import android.view.MotionEvent;

import views.StickerView;

public class RemoveStickerHandler implements StickerTouchListener
{

	@Override
	public void onDown(StickerView view, MotionEvent e)
	{
		view.removeCurrentSticker();
	}

	@Override
	public void onMove(StickerView view, MotionEvent e)
	{
		// do nothing
	}

	@Override
	public void onUp(StickerView view, MotionEvent e)
	{
		// do nothing
	}
}
