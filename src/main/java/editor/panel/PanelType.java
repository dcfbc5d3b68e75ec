/*
 * Lists the page kinds; FilterPanel.showFilter takes one alongside the adjustment type.
 */
package editor.panel;

/**
 * The kinds of page an editor panel can open.
 */
public enum PanelType {
    Filters, Effects, Overlay, Texture, Brightness, Contrast, Sharpness, Balance, Saturation, Highlight,
    Shadow, Temperature
}
