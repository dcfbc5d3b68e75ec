package b.d.c.d.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a split install request: the modules to install.
 */
public class e_2 {
    final List<String> modules;

    private e_2(List<String> modules) {
        this.modules = modules;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private final List<String> modules = new ArrayList<>();

        public Builder a(String moduleName) {
            modules.add(moduleName);
            return this;
        }

        public e_2 a() {
            return new e_2(new ArrayList<>(modules));
        }
    }
}
