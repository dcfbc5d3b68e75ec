/*
 * Handler for tapping a sticker: on press it reports the current sticker to the view's operation
 * listener, if one is set, and on release it lets the view handle the tap.
 */
package app.sticker;

import android.view.MotionEvent;

import views.StickerView;

public class TapStickerHandler implements StickerTouchListener
{

	@Override
	public void onDown(StickerView view, MotionEvent e)
	{
		if (view.getOnStickerOperationListener() != null)
		{
			view.getOnStickerOperationListener().onStickerClicked(view.getCurrentSticker());
		}
	}

	@Override
	public void onMove(StickerView view, MotionEvent e)
	{
		// do nothing
	}

	@Override
	public void onUp(StickerView view, MotionEvent e)
	{
		view.handleStickerTap(e);
	}
}
