package views;

import editor.panel.OverlayView;

/**
 * Once the overlay has closed, the panel drops it.
 */
class b_2 implements OverlayView.OnCloseListener {
    final EffectPanel panel;

    b_2(EffectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClose() {
        panel.removeView(panel.overlay);
        panel.overlay = null;
    }
}
