/*
 * Computes the axis-aligned box around a flat array of x,y pairs, rounding each coordinate to one
 * decimal first, so 12.36 becomes 12.4.
 */
package app.sticker;

import android.graphics.RectF;

public abstract class StickerBoundsUtils
{
	public static void computeBounds(RectF bounds, float[] points)
	{
		bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
			Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

		// A trailing lone value is skipped; an empty array leaves an infinite box once sort swaps
		// the edges.
		for (int i = 1; i < points.length; i += 2)
		{
			float x = points[i - 1];
			float y = points[i];

			float roundedX = Math.round(x * 10) / 10f;
			float roundedY = Math.round(y * 10) / 10f;

			bounds.left = roundedX < bounds.left ? roundedX : bounds.left;
			bounds.top = roundedY < bounds.top ? roundedY : bounds.top;
			bounds.right = roundedX > bounds.right ? roundedX : bounds.right;
			bounds.bottom = roundedY > bounds.bottom ? roundedY : bounds.bottom;
		}
		bounds.sort();
	}
}
