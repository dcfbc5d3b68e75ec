/*
 * Apply-button handler that saves and shares the image only when launchAssetsEditor reports
 * storage permission is held.
 */
package effects.activity;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
    final EffectActivity activity;

    ApplyClickListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.launchAssetsEditor()) {
            activity.shareImage();
        }

    }
}
