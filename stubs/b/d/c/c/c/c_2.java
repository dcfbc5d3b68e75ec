package b.d.c.c.c;

/**
 * Stand-in for the task library's success listener.
 */
public interface c_2<T> {
    void a(T result);
}
