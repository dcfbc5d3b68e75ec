/*
 * Base for a transformable sticker: subclasses give its size, drawable and drawing, while this
 * class keeps the placement matrix and flip flags and turns them into view-space geometry. Local
 * corner points come from size and flips, are mapped through the matrix, and feed the rotation and
 * hit tests. The float arrays are scratch buffers reused by every call, so calls on one sticker
 * must not overlap across threads.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker
{
	private final float[] matrixValues = new float[9];
	private final float[] boundPoints = new float[8];
	private final float[] mappedCenter = new float[2];
	private final float[] unitPoints = new float[8];
	private final float[] rotatedPoints = new float[8];
	private final RectF mappedBounds = new RectF();
	private final Matrix matrix = new Matrix();

	private boolean flippedHorizontally;
	private boolean flippedVertically;

	public abstract void drawContent(Canvas canvas);

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract Drawable getDrawable();

	public boolean isFlippedHorizontally()
	{
		return flippedHorizontally;
	}

	public Sticker setFlippedHorizontally(boolean flippedHorizontally)
	{
		this.flippedHorizontally = flippedHorizontally;
		return this;
	}

	public boolean isFlippedVertically()
	{
		return flippedVertically;
	}

	public Sticker setFlippedVertically(boolean flippedVertically)
	{
		this.flippedVertically = flippedVertically;
		return this;
	}

	/**
	 * Returns the live matrix, so changing it moves the sticker; setMatrix instead copies values
	 * into it.
	 */
	public Matrix getMatrix()
	{
		return matrix;
	}

	public Sticker setMatrix(Matrix matrix)
	{
		this.matrix.set(matrix);
		return this;
	}

	/**
	 * Fills dst with four x,y pairs in the order top-left, top-right, bottom-left, bottom-right as
	 * seen after flipping; for a 100 by 50 sticker flipped horizontally only, dst becomes 100,0,
	 * 0,0, 100,50, 0,50.
	 */
	public void getCornerPoints(float[] dst)
	{
		if (!flippedHorizontally)
		{
			if (!flippedVertically)
			{
				dst[0] = 0f;
				dst[1] = 0f;
				dst[2] = getWidth();
				dst[3] = 0f;
				dst[4] = 0f;
				dst[5] = getHeight();
				dst[6] = getWidth();
				dst[7] = getHeight();
			} else
			{
				dst[0] = 0f;
				dst[1] = getHeight();
				dst[2] = getWidth();
				dst[3] = getHeight();
				dst[4] = 0f;
				dst[5] = 0f;
				dst[6] = getWidth();
				dst[7] = 0f;
			}
		} else
		{
			if (!flippedVertically)
			{
				dst[0] = getWidth();
				dst[1] = 0f;
				dst[2] = 0f;
				dst[3] = 0f;
				dst[4] = getWidth();
				dst[5] = getHeight();
				dst[6] = 0f;
				dst[7] = getHeight();
			} else
			{
				dst[0] = getWidth();
				dst[1] = getHeight();
				dst[2] = 0f;
				dst[3] = getHeight();
				dst[4] = getWidth();
				dst[5] = 0f;
				dst[6] = 0f;
				dst[7] = 0f;
			}
		}
	}

	public void mapPoints(float[] dst, float[] src)
	{
		matrix.mapPoints(dst, src);
	}

	public void getCenter(PointF pointF)
	{
		pointF.set(1f * getWidth() / 2, 1f * getHeight() / 2);
	}

	public void mapCenter(PointF pointF, float[] dst, float[] src)
	{
		getCenter(pointF);
		src[0] = pointF.x;
		src[1] = pointF.y;
		mapPoints(dst, src);
		pointF.set(dst[0], dst[1]);
	}

	public float getRotation()
	{
		return calcRotation(matrix);
	}

	/**
	 * For a pure rotation by angle a the matrix holds cos a at MSCALE_X and minus sin a at
	 * MSKEW_X, so negating the atan2 gives a back; a 90 degree turn gives -atan2(-1, 0) = 90.
	 */
	public float calcRotation(Matrix matrix)
	{
		return (float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X),
			getMatrixValue(matrix, Matrix.MSCALE_X)));
	}

	public float getMatrixValue(Matrix matrix, int valueIndex)
	{
		matrix.getValues(matrixValues);
		return matrixValues[valueIndex];
	}

	/**
	 * Un-rotates both the mapped corners and the point by the sticker's angle, so the rotated box
	 * becomes axis-aligned and a plain rectangle test works; point must hold one x,y pair.
	 */
	public boolean containsPoint(float[] point)
	{
		Matrix tempMatrix = new Matrix();
		tempMatrix.setRotate(-getRotation());

		getCornerPoints(unitPoints);
		mapPoints(rotatedPoints, unitPoints);
		tempMatrix.mapPoints(boundPoints, rotatedPoints);
		tempMatrix.mapPoints(mappedCenter, point);

		StickerBoundsUtils.computeBounds(mappedBounds, boundPoints);
		return mappedBounds.contains(mappedCenter[0], mappedCenter[1]);
	}
}
