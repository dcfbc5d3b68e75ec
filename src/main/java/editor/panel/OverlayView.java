/*
 * A base overlay page whose close hides the view and then notifies the listener. Subclasses may
 * override cancel.
 */
package editor.panel;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A page laid over a panel's item row.
 */
public class OverlayView extends FrameLayout {

    /**
     * Told once the overlay has closed.
     */
    public interface OnCloseListener {
        void onClose();
    }

    public OverlayView(Context context) {
        super(context);
    }

    /**
     * Drops the overlay's pending change; a plain overlay has none.
     */
    public void cancel() {
    }

    public void close(OnCloseListener listener) {
        setVisibility(GONE);
        // The listener must not be null, and it is called only after the view is hidden.
        listener.onClose();
    }
}
