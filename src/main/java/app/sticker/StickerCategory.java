/*
 * Categories a DrawableSticker can be tagged with through setType.
 */
package app.sticker;

public enum StickerCategory
{
	HAIR,GOGGLE,HAT,MUSTACHE
}
