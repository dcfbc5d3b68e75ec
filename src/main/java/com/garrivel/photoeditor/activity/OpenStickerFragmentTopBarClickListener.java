/*
 * Click listener that hides the top bar and then adds a StickerCategoryFragment, tagged "stick",
 * to the editor's fragment_conta container.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.stickers.StickerCategoryFragment;

class OpenStickerFragmentTopBarClickListener implements View.OnClickListener {
    final MustacheMainEditor editor;

    OpenStickerFragmentTopBarClickListener(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The top_bar view is made INVISIBLE here, then setTopBarVisibility makes it GONE.
        this.editor.findViewById(R.id.top_bar).setVisibility(View.INVISIBLE);
        this.editor.setTopBarVisibility(View.GONE);
        // The fragment is added alongside whatever the container holds and committed without a
        // back-stack entry; commit applies it later on the main thread.
        android.support.v4.app.FragmentTransaction transaction = this.editor.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_conta, new StickerCategoryFragment(), "stick");
        transaction.commit();
    }
}
