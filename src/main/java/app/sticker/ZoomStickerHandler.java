/*
 * Handler that zooms the current sticker once, from the release event; press and move are ignored
 * here.
 */
package app.sticker;

import android.view.MotionEvent;

import views.StickerView;

public class ZoomStickerHandler implements StickerTouchListener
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
		view.zoomCurrentSticker(e);
	}
}
