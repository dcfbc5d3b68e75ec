package b.d.c.d.a.d;

import android.app.PendingIntent;

import java.util.List;

/**
 * Stand-in for a split install session state.
 */
public class f {
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytes;
    private final List<String> moduleNames;

    f(int status, int errorCode, long bytesDownloaded, long totalBytes, List<String> moduleNames) {
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
        this.moduleNames = moduleNames;
    }

    /**
     * 2 downloading, 4 installing, 5 installed, 6 failed.
     */
    public int a() {
        return status;
    }

    public int b() {
        return errorCode;
    }

    public long c() {
        return bytesDownloaded;
    }

    public long d() {
        return totalBytes;
    }

    public List<String> e() {
        return moduleNames;
    }

    /**
     * No install here asks for the user's confirmation, so there is no intent to resolve.
     */
    public PendingIntent f() {
        return null;
    }
}
