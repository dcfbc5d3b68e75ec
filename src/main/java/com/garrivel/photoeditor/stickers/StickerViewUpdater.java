/*
 * Posted to a Handler once the sticker list is parsed. Until viewCreated is true it reposts itself
 * on each loop turn; after that it builds a fresh pager adapter and links the tabs to the pager.
 */
package com.garrivel.photoeditor.stickers;

import android.os.Handler;

/**
 * Shows the parsed pages: sets the pager adapter and the tabs. Until the fragment's view exists it
 * posts itself again.
 */
class StickerViewUpdater implements Runnable {

    final StickerFragment fragment;
    final Handler handler;

    StickerViewUpdater(StickerFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A fragment already removed has no pages to show.
        if (!fragment.isAdded()) return;
        // Reposting has no limit. It stops only when the view exists or the fragment is no longer
        // added.
        if (!fragment.viewCreated) {
            handler.post(this);
            return;
        }
        StickerFragment.pagerAdapter =
                new StickerFragment.ViewPagerAdapter(fragment.getChildFragmentManager());
        fragment.viewPager.setAdapter(StickerFragment.pagerAdapter);
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
    }
}
