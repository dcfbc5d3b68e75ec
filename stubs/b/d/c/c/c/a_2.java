package b.d.c.c.c;

/**
 * Stand-in for the task library's completion listener: called once the task ends, either way.
 */
public interface a_2<T> {
    void a(e_2<T> task);
}
