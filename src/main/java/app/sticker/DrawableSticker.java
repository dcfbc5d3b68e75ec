/*
 * Sticker backed by a Drawable: its size is the drawable's intrinsic size, and drawContent paints
 * it through the sticker matrix. A category tag can be attached for callers to group stickers by.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker
{
	private Drawable drawable;
	private Rect bounds;
	private StickerCategory type;

	public DrawableSticker(Drawable drawable)
	{
		this.drawable = drawable;
		// The bounds are taken once here, so a later change in the drawable's intrinsic size does
		// not reach drawContent.
		bounds = new Rect(0, 0, getWidth(), getHeight());
	}

	public void setType(StickerCategory key)
	{
		this.type = key;
	}

	public StickerCategory getType()
	{
		return type;
	}

	@Override
	public Drawable getDrawable()
	{
		return drawable;
	}

	@Override
	public void drawContent(Canvas canvas)
	{
		canvas.save();
		canvas.concat(getMatrix());
		drawable.setBounds(bounds);
		drawable.draw(canvas);
		canvas.restore();
	}

	public DrawableSticker setAlpha(int alpha)
	{
		drawable.setAlpha(alpha);
		return this;
	}

	public DrawableSticker setTint(int tint)
	{
		// MULTIPLY scales each color channel by the tint, so white areas take the tint color and
		// black areas stay black.
		drawable.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
		return this;
	}

	@Override
	public int getWidth()
	{
		return drawable.getIntrinsicWidth();
	}

	@Override
	public int getHeight()
	{
		return drawable.getIntrinsicHeight();
	}
}
