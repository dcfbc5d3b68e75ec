/*
 * Back-button handler that closes the EffectActivity without saving or sharing the image.
 */
package effects.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final EffectActivity activity;

    BackClickListener(EffectActivity a) {
        this.activity = a;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
