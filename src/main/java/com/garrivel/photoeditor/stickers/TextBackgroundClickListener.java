/*
 * Click handler for text background buttons: it reads the Integer stored in the clicked
 * ImageButton's tag and passes it to the editor's textEditor.setTextBackground.
 */
package com.garrivel.photoeditor.stickers;

import android.view.View;
import android.widget.ImageButton;

/**
 * Applies the clicked button's background to the editor's text.
 */

class TextBackgroundClickListener implements View.OnClickListener {

    final StickerCategoryFragment editor;

    TextBackgroundClickListener(
            StickerCategoryFragment editor
    ) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.textEditor.setTextBackground((int) ((ImageButton) view).getTag());
    }
}
