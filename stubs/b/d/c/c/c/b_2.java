package b.d.c.c.c;

/**
 * Stand-in for the task library's failure listener.
 */
public interface b_2 {
    void a(Exception e);
}
