/*
 * Handler that, on press, puts the StickerView into mode 1.
 */
package app.sticker;

public class DefaultStickerHandler extends AbstractStickerHandler
{
	@Override
	protected int getMode()
	{
		return 1;
	}
}
