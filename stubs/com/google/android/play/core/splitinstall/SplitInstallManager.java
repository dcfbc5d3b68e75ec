package com.google.android.play.core.splitinstall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the split install manager. An on-demand module installs when its content ships
 * in this app: mustacheassets is the asset folders below. An install walks the registered
 * listeners through downloading (2), installing (4) and installed (5) on the main thread; a
 * module this app doesn't hold fails (6) with error -2 (module unavailable). Installed modules
 * are kept in the app's preferences.
 */
public class SplitInstallManager {
    private static final Map<String, String[]> MODULE_ASSETS = new HashMap<>();

    static {
        MODULE_ASSETS.put("mustacheassets", new String[]{"hai", "hat", "gogg", "mus"});
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SplitInstallStateUpdatedListener> listeners = new ArrayList<>();

    SplitInstallManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("split_install", Context.MODE_PRIVATE);
    }

    /**
     * The names of the installed modules.
     */
    public Set<String> getInstalledModules() {
        return new HashSet<>(preferences().getStringSet("installed", Collections.<String>emptySet()));
    }

    /**
     * Starts installing the request's modules.
     */
    public void startInstall(SplitInstallRequest request) {
        // Returns nothing here, where Play Core gives a Task with the session id; the progress
        // totals count asset files, not bytes, so folders holding 3, 2, 4 and 1 files give 10.
        final List<String> names = request.modules;
        long files = 0;
        for (String name : names) {
            long count = contentFiles(name);
            if (count == 0) {
                post(new SplitInstallSessionState(6, -2, 0, 0, names));
                return;
            }
            files += count;
        }
        post(new SplitInstallSessionState(2, 0, 0, files, names));
        post(new SplitInstallSessionState(2, 0, files, files, names));
        post(new SplitInstallSessionState(4, 0, files, files, names));
        post(new SplitInstallSessionState(5, 0, files, files, names));
    }

    private long contentFiles(String module) {
        String[] folders = MODULE_ASSETS.get(module);
        if (folders == null) {
            return 0;
        }
        long count = 0;
        try {
            for (String folder : folders) {
                String[] content = context.getAssets().list(folder);
                if (content == null || content.length == 0) {
                    return 0;
                }
                count += content.length;
            }
        } catch (IOException e) {
            return 0;
        }
        return count;
    }

    private void post(final SplitInstallSessionState state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state.status() == 5) {
                    Set<String> installed = getInstalledModules();
                    installed.addAll(state.moduleNames());
                    preferences().edit().putStringSet("installed", installed).apply();
                }
                for (SplitInstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                    listener.onStateUpdate(state);
                }
            }
        });
    }

    public void registerListener(SplitInstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(SplitInstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }
}
