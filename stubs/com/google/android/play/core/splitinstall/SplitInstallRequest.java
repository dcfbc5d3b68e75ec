package com.google.android.play.core.splitinstall;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a split install request: the modules to install.
 */
public class SplitInstallRequest {
    /**
     * Read directly by the manager; Play Core's request offers getModuleNames() instead.
     */
    final List<String> modules;

    private SplitInstallRequest(List<String> modules) {
        this.modules = modules;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<String> modules = new ArrayList<>();

        public Builder addModule(String moduleName) {
            modules.add(moduleName);
            return this;
        }

        public SplitInstallRequest build() {
            return new SplitInstallRequest(new ArrayList<>(modules));
        }
    }
}
