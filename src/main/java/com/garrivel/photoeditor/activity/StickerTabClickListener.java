package com.garrivel.photoeditor.activity;

import android.view.View;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.stickers.StickerCategoryFragment;

class StickerTabClickListener implements View.OnClickListener {
    final EditorActivity activity;

    StickerTabClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The top bar is made INVISIBLE, so it keeps its space; the bottom icons are made GONE.
        this.activity.findViewById(R.id.top_bar).setVisibility(View.INVISIBLE);
        this.activity.setBottomIconsVisibility(View.GONE);
        android.support.v4.app.FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        // Same container and "stick" tag as StickerFragmentClickListener.
        transaction.add(R.id.fragment_conta, new StickerCategoryFragment(), "stick");
        transaction.commit();
    }
}
