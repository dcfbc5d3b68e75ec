package editor.panel;

/**
 * Marks an overlay whose pending change Back cancels before closing it.
 */
public interface CancelableOverlay {
}
