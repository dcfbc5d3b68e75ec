package b.d.d.b;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the remote config client. A fetch reads key=value lines from the local file that
 * the system property "firebase.remoteconfig.file" names (default:
 * stubs/remote_config.properties under the working directory); b() activates what was fetched.
 */
public class a_2 {
    private static a_2 instance;
    private f settings = new f.Builder().a();
    private Properties fetched;
    private Properties active = new Properties();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void a(f settings) {
        this.settings = settings;
    }

    /**
     * The client's info, which holds its settings.
     */
    public e c() {
        return new e(settings);
    }

    /**
     * Fetches the values; the cache expiration is not used, every fetch reads the file.
     */
    public Task<Void> a(long cacheExpirationSeconds) {
        Task<Void> task = new Task<>();
        String file = System.getProperty("firebase.remoteconfig.file", "stubs/remote_config.properties");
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
    public boolean b() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public boolean a(String key) {
        return Boolean.parseBoolean(active.getProperty(key, "false").trim());
    }
}
