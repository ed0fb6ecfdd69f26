// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does not serve.
// Only the members the app calls; it answers from local values, and a fetch (there is no server) completes with them:
// the settings storeowners.remoteconfig.<key> stand in for the console's values, the defaults map for the app's.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final String SETTING_PREFIX = "storeowners.remoteconfig.";

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;
    private volatile int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** The local values (a host or test sets them, as the console would). */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        values.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Fetches the console's values (the settings) and activates them over the defaults. */
    public synchronized Task<Boolean> fetchAndActivate() {
        activated.clear();
        for (String name : System.getProperties().stringPropertyNames())
            if (name.startsWith(SETTING_PREFIX)) activated.put(name.substring(SETTING_PREFIX.length()), System.getProperty(name));
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        return Tasks.forResult(true);
    }

    private Object value(String key) {
        return activated.containsKey(key) ? activated.get(key) : values.get(key);
    }

    public synchronized long getLong(String key) {
        Object value = value(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value == null ? 0L : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized String getString(String key) {
        Object value = value(key);
        return value == null ? "" : value.toString();
    }

    public FirebaseRemoteConfigInfo getInfo() {
        int status = lastFetchStatus;
        return () -> status;
    }

    /** The continuation that hands on the result of the info task. */
    public static Object infoResult(Task<?> infoTask, Task<?> unused) {
        return infoTask.getResult();
    }
}
