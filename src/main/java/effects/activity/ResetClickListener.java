/*
 * Reset-button handler that puts currentBitmap, the image the editor started with, back on screen
 * and in ImageManager.
 */
package effects.activity;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final EffectActivity activity;

    ResetClickListener(EffectActivity a) {
        this.activity = a;
    }
    @Override
    public void onClick(View view) {
        activity.updateImage(activity.currentBitmap);
    }
}
