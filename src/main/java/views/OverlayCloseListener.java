/*
 * Passed to OverlayView.close. Removing the view and nulling panel.overlay leaves EffectPanel with
 * no reference to the closed overlay.
 */
package views;

import editor.panel.OverlayView;

/**
 * Once the overlay has closed, the panel drops it.
 */
class OverlayCloseListener implements OverlayView.OnCloseListener {
    final EffectPanel panel;

    OverlayCloseListener(EffectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClose() {
        panel.removeView(panel.overlay);
        panel.overlay = null;
    }
}
