package views;

import editor.panel.FilterPanel;

/**
 * When the adjustment page hides, the panel shows its item row again.
 */
class a_2 implements FilterPanel.OnHideListener {
    final EffectPanel panel;

    a_2(EffectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onHide() {
        panel.showItemList();
    }
}
