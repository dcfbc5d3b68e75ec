/*
 * Links FilterPanel's hide callback to EffectPanel, so hiding the adjustment page clears the item
 * selection and shows the row again.
 */
package views;

import editor.panel.FilterPanel;

/**
 * When the adjustment page hides, the panel shows its item row again.
 */
class FilterPanelHideListener implements FilterPanel.OnHideListener {
    final EffectPanel panel;

    FilterPanelHideListener(EffectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onHide() {
        panel.showItemList();
    }
}
