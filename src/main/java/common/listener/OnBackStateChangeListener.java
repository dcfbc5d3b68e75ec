/*
 * A single-method callback through which a panel reports its Back state to its host.
 */
package common.listener;

/**
 * Told when a panel opens (false) or closes (true) a page that Back can leave.
 */
public interface OnBackStateChangeListener {
    void onBackStateChanged(boolean state);
}
