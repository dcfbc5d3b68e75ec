/*
 * Base touch handler whose press only switches the StickerView into the mode number a subclass
 * supplies through getMode; moves and releases are ignored.
 */
package app.sticker;

import android.view.MotionEvent;

import views.StickerView;

public abstract class AbstractStickerHandler implements StickerTouchListener
{

	@Override
	public void onDown(StickerView view, MotionEvent e)
	{
		view.setCurrentMode(getMode());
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

	protected abstract int getMode();
}
