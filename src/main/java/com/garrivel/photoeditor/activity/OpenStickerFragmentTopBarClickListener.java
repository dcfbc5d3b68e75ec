package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.stickers.StickerCategoryFragment;

/**
 * Hides the top bar and opens StickerCategoryFragment in fragment_conta under the tag "stick".
 */
class OpenStickerFragmentTopBarClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    OpenStickerFragmentTopBarClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The top_bar view is made INVISIBLE (4) here, and setTopBarVisibility is also called with
        // 8 (View.GONE).
        this.editor.findViewById(R.id.top_bar).setVisibility(4);
        this.editor.setTopBarVisibility(8);
        android.support.v4.app.FragmentTransaction transaction = this.editor.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_conta, new StickerCategoryFragment(), "stick");
        transaction.commit();
    }
}
