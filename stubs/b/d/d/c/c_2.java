package b.d.d.c;

/**
 * Stand-in for the file download task's types: its snapshot on success.
 */
public class c_2 {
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
