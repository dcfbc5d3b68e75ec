package com.garrivel.photoeditor.stickers;

import android.view.View;
import android.widget.Button;

/**
 * Applies the clicked button's font to the editor's text and marks the button as selected.
 */

class FontButtonClickListener implements View.OnClickListener {

    final StickerCategoryFragment editor;

    FontButtonClickListener(
            StickerCategoryFragment editor
    ) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The button's tag must hold an Integer font id; a null or other tag throws on this cast.
        editor.textEditor.setFont((int) ((Button) view).getTag());
        // Clearing the previous button first keeps at most one button selected.
        if (editor.selectedButton != null) editor.selectedButton.setSelected(false);
        editor.selectedButton = view;
        editor.selectedButton.setSelected(true);
    }
}
