package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for the cloud storage client. The bucket named in a gs:// URL is never contacted:
 * every path is served from a folder on this machine, named by the system property
 * "firebase.storage.dir" (default: stubs/storage under the working directory).
 */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /**
     * The reference for a URL such as gs://bucket/some/path.
     */
    public StorageReference getReferenceFromUrl(String url) {
        // Any other URL stays whole as the path here; Firebase throws IllegalArgumentException for
        // it.
        String path = url.replaceFirst("^gs://[^/]*/?", "");
        return new StorageReference(new File(System.getProperty("firebase.storage.dir", "stubs/storage")), path);
    }
}
