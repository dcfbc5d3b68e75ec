package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.stickers.StickerFragment;

/**
 * Adds a StickerFragment to fragment_conta under the tag "stick".
 */
class OpenStickerFragmentClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    OpenStickerFragmentClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        android.support.v4.app.I transaction = this.editor.h().a();
        // It is added, not replaced, so earlier fragments in the container stay.
        transaction.a(R.id.fragment_conta, new StickerFragment(), "stick");
        transaction.a();
    }
}
