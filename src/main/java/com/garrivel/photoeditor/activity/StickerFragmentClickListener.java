/*
 * Adds a new StickerFragment to the fragment_conta container under the tag "stick" on each click.
 */
package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.stickers.StickerFragment;

class StickerFragmentClickListener implements View.OnClickListener {
    final EditorActivity activity;

    StickerFragmentClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        android.support.v4.app.FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        // add rather than replace, so each click stacks another fragment, and commit schedules the
        // change instead of running it at once.
        transaction.add(R.id.fragment_conta, new StickerFragment(), "stick");
        transaction.commit();
    }
}
