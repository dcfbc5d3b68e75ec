package b.d.c.d.a.d;

/**
 * Stand-in for the split install state listener.
 */
public interface g {
    void a(f state);
}
