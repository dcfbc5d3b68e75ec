package b.d.d.c;

import java.io.File;

/**
 * Stand-in for the cloud storage client. The bucket named in a gs:// URL is never contacted:
 * every path is served from a folder on this machine, named by the system property
 * "firebase.storage.dir" (default: stubs/storage under the working directory).
 */
public class d_2 {
    private static d_2 instance;

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    /**
     * The reference for a URL such as gs://bucket/some/path.
     */
    public h a(String url) {
        String path = url.replaceFirst("^gs://[^/]*/?", "");
        return new h(new File(System.getProperty("firebase.storage.dir", "stubs/storage")), path);
    }
}
