package com.google.firebase.remoteconfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the remote config client. A fetch reads key=value lines from the local file that
 * the system property "firebase.remoteconfig.file" names (default:
 * stubs/remote_config.properties under the working directory); activateFetched() activates what
 * was fetched.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Properties fetched;
    private Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * The client's info, which holds its settings.
     */
    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    /**
     * Fetches the values; the cache expiration is not used, every fetch reads the file.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        Task<Void> task = new Task<>();
        String file = System.getProperty("firebase.remoteconfig.file", "stubs/remote_config.properties");
        // The task is complete before fetch returns; Firebase's fetch finishes later, over the
        // network.
        try (InputStream in = new FileInputStream(file)) {
            Properties values = new Properties();
            values.load(in);
            fetched = values;
            task.complete(null, null);
        } catch (IOException e) {
            task.complete(null, e);
        }
        return task;
    }

    /**
     * Makes the fetched values active; false when nothing was fetched.
     */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, reads as true here; Firebase also takes values such as 1, yes
        // and on.
        return Boolean.parseBoolean(active.getProperty(key, "false").trim());
    }
}
