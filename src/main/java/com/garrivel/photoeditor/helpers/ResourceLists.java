/*
 * Holds drawable resource ids for four icon sets: goggles, images, hats and mustaches. The public
 * arrays stay null until loadDrawableIds fills them, so it must run before any array is read. Each
 * array holds boxed Integer ids in declaration order, and the numbers in the resource names skip
 * values, so an index does not always match the name.
 */
package com.garrivel.photoeditor.helpers;

import com.garrivel.photoeditor.R;

public class ResourceLists {

    /**
     * These are null until loadDrawableIds runs; each call builds fresh arrays that replace the
     * earlier ones.
     */
    public Integer[] goggleIcons;
    public Integer[] imageIcons;
    public Integer[] hatIcons;
    public Integer[] mustacheIcons;

    public void loadDrawableIds() {
        // 23 entries, goggle_1 through goggle_23 with no gaps, so index i holds goggle_(i+1).
        goggleIcons = new Integer[]{
                R.drawable.goggle_1,
                R.drawable.goggle_2,
                R.drawable.goggle_3,
                R.drawable.goggle_4,
                R.drawable.goggle_5,
                R.drawable.goggle_6,
                R.drawable.goggle_7,
                R.drawable.goggle_8,
                R.drawable.goggle_9,
                R.drawable.goggle_10,
                R.drawable.goggle_11,
                R.drawable.goggle_12,
                R.drawable.goggle_13,
                R.drawable.goggle_14,
                R.drawable.goggle_15,
                R.drawable.goggle_16,
                R.drawable.goggle_17,
                R.drawable.goggle_18,
                R.drawable.goggle_19,
                R.drawable.goggle_20,
                R.drawable.goggle_21,
                R.drawable.goggle_22,
                R.drawable.goggle_23
        };

        // 20 entries: img_1 to img_16, then img_21, img_22, img_32 and img_33; the trailing comma
        // adds no element. Index 16 is img_21, not img_17.
        imageIcons = new Integer[]{
                R.drawable.img_1,
                R.drawable.img_2,
                R.drawable.img_3,
                R.drawable.img_4,
                R.drawable.img_5,
                R.drawable.img_6,
                R.drawable.img_7,
                R.drawable.img_8,
                R.drawable.img_9,
                R.drawable.img_10,
                R.drawable.img_11,
                R.drawable.img_12,
                R.drawable.img_13,
                R.drawable.img_14,
                R.drawable.img_15,
                R.drawable.img_16,
                R.drawable.img_21,
                R.drawable.img_22,
                R.drawable.img_32,
                R.drawable.img_33,
        };

        // 13 entries with numbers 4, 13 and 14 absent, so the position differs from the name's
        // number: hatIcons[3] is hat_5 and hatIcons[11] is hat_15.
        hatIcons = new Integer[]{
                R.drawable.hat_1,
                R.drawable.hat_2,
                R.drawable.hat_3,
                R.drawable.hat_5,
                R.drawable.hat_6,
                R.drawable.hat_7,
                R.drawable.hat_8,
                R.drawable.hat_9,
                R.drawable.hat_10,
                R.drawable.hat_11,
                R.drawable.hat_12,
                R.drawable.hat_15,
                R.drawable.hat_16
        };

        // 18 entries starting at mustachi_2; mustacheIcons[0] is mustachi_2 and the last,
        // mustacheIcons[17], is mustachi_35.
        mustacheIcons = new Integer[]{
                R.drawable.mustachi_2,
                R.drawable.mustachi_3,
                R.drawable.mustachi_5,
                R.drawable.mustachi_6,
                R.drawable.mustachi_7,
                R.drawable.mustachi_10,
                R.drawable.mustachi_11,
                R.drawable.mustachi_13,
                R.drawable.mustachi_14,
                R.drawable.mustachi_15,
                R.drawable.mustachi_16,
                R.drawable.mustachi_17,
                R.drawable.mustachi_18,
                R.drawable.mustachi_20,
                R.drawable.mustachi_21,
                R.drawable.mustachi_22,
                R.drawable.mustachi_24,
                R.drawable.mustachi_35
        };

    }
}
