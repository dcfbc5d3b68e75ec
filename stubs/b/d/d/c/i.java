package b.d.d.c;

import b.d.c.c.c.b_2;
import b.d.c.c.c.e_2;

/**
 * Stand-in for the file download task.
 */
public class i extends e_2<c_2.TaskSnapshot> {
    public i a(b.d.c.c.c.c_2<c_2.TaskSnapshot> listener) {
        onSuccess(listener);
        return this;
    }

    public i b(b_2 listener) {
        a(listener);
        return this;
    }
}
