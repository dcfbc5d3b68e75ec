package com.google.android.play.core.splitinstall;

/**
 * Stand-in for the split install state listener.
 */
public interface SplitInstallStateUpdatedListener {
    void onStateUpdate(SplitInstallSessionState state);
}
