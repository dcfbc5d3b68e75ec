/*
 * Click listener that adds a new StickerFragment, tagged "stick", to the editor's fragment_conta
 * container.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.stickers.StickerFragment;

class OpenStickerFragmentClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    OpenStickerFragmentClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        android.support.v4.app.FragmentTransaction transaction = this.editor.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_conta, new StickerFragment(), "stick");
        // commit schedules the transaction, so the fragment appears after the click returns;
        // nothing is put on the back stack.
        transaction.commit();
    }
}
