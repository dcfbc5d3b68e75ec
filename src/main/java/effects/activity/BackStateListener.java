/*
 * Listener given to the effect panel for back-state changes; its callback takes no action on the
 * state.
 */
package effects.activity;

import common.listener.OnBackStateChangeListener;

class BackStateListener implements OnBackStateChangeListener {
    final EffectActivity activity;

    BackStateListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStateChanged(boolean state) {

    }
}
