/*
 * A drawable sticker that also acts as a control handle: it draws a circle with the caller's paint
 * under its icon and passes each touch callback to the StickerTouchListener given to setHandler.
 * The circle is placed by centerX and centerY in canvas coordinates, while the icon is placed by
 * the sticker matrix in drawContent, so both must be set to keep them together.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import views.StickerView;

public class CircleHandleSticker extends DrawableSticker implements StickerTouchListener
{
	private float radius = 30;
	private float strokeWidth = 10;
	private int mode = 0;
	private StickerTouchListener handler;
	private float centerX;
	private float centerY;

	public CircleHandleSticker(Drawable drawable, int mode)
	{
		super(drawable);
		this.mode = mode;
	}

	public void drawWithHandle(Canvas canvas, Paint paint)
	{
		canvas.drawCircle(centerX, centerY, radius, paint);
		super.drawContent(canvas);
	}

	public float getCenterX()
	{
		return centerX;
	}

	public void setCenterX(float centerX)
	{
		this.centerX = centerX;
	}

	public float getCenterY()
	{
		return centerY;
	}

	public void setCenterY(float centerY)
	{
		this.centerY = centerY;
	}

	public float getRadius()
	{
		return radius;
	}

	@Override
	public void onMove(StickerView view, MotionEvent e)
	{
		// With no handler set, touch events on this handle are dropped.
		if (handler != null)
		{
			handler.onMove(view, e);
		}
	}

	@Override
	public void onUp(StickerView view, MotionEvent e)
	{
		if (handler != null)
		{
			handler.onUp(view, e);
		}
	}

	@Override
	public void onDown(StickerView view, MotionEvent e)
	{
		if (handler != null)
		{
			handler.onDown(view, e);
		}
	}

	public void setHandler(StickerTouchListener handler)
	{
		this.handler = handler;
	}

	public int getMode()
	{
		return mode;
	}
}
