package b.d.d.b;

/**
 * Stand-in for the remote config client's info.
 */
public class e {
    private final f settings;

    e(f settings) {
        this.settings = settings;
    }

    public f a() {
        return settings;
    }
}
