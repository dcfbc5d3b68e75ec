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
        // 4 is View.INVISIBLE, so the top bar keeps its space; the 8 below is View.GONE.
        this.activity.findViewById(R.id.top_bar).setVisibility(4);
        this.activity.setBottomIconsVisibility(8);
        android.support.v4.app.FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        // Same container and "stick" tag as StickerFragmentClickListener.
        transaction.add(R.id.fragment_conta, new StickerCategoryFragment(), "stick");
        transaction.commit();
    }
}
