package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the file download task; on success it gives its snapshot.
 */
public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    public FileDownloadTask addOnSuccessListener(OnSuccessListener<TaskSnapshot> listener) {
        onSuccess(listener);
        return this;
    }

    @Override
    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        super.addOnFailureListener(listener);
        return this;
    }

    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
