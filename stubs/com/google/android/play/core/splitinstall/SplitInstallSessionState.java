package com.google.android.play.core.splitinstall;

import android.app.PendingIntent;

import java.util.List;

/**
 * Stand-in for a split install session state.
 */
public class SplitInstallSessionState {
    private final int status;
    private final int errorCode;
    /**
     * The manager fills these with asset file counts, where Play Core reports bytes.
     */
    private final long bytesDownloaded;
    private final long totalBytes;
    private final List<String> moduleNames;

    SplitInstallSessionState(int status, int errorCode, long bytesDownloaded, long totalBytes, List<String> moduleNames) {
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
        this.moduleNames = moduleNames;
    }

    /**
     * 2 downloading, 4 installing, 5 installed, 6 failed.
     */
    public int status() {
        return status;
    }

    public int errorCode() {
        return errorCode;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytes;
    }

    public List<String> moduleNames() {
        return moduleNames;
    }

    /**
     * No install here asks for the user's confirmation, so there is no intent to resolve.
     */
    public PendingIntent resolutionIntent() {
        return null;
    }
}
