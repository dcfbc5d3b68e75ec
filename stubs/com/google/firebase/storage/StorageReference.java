package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for a storage reference: a path below the local storage folder (see FirebaseStorage).
 */
public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    /**
     * The reference for a path below this one.
     */
    public StorageReference child(String child) {
        String clean = child.replaceAll("^/+", "");
        return new StorageReference(root, path.isEmpty() ? clean : path + "/" + clean);
    }

    /**
     * Downloads this path into the file; the task's listeners run on the main thread.
     */
    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask();
        // The copy is done before getFile returns; Firebase downloads in the background.
        try (InputStream in = openStream(); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            long total = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
            task.complete(new FileDownloadTask.TaskSnapshot(total), null);
        } catch (IOException e) {
            task.complete(null, new IOException("Object does not exist at location: " + path, e));
        }
        return task;
    }

    /**
     * Opens the content of this path, for the image loader stand-in.
     */
    public InputStream openStream() throws IOException {
        return new FileInputStream(new File(root, path));
    }

    @Override
    public String toString() {
        return "gs://" + path;
    }
}
