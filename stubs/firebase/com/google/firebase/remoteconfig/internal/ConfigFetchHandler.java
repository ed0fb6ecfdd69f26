// Stands in for Firebase Remote Config (com.google.firebase:firebase-config): the fetch steps the app's merged callbacks name.
// There is no server: a fetch reads the console's values from the settings storeowners.remoteconfig.<key>.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ConfigFetchHandler {
    public static class FetchResponse {
        public final Date fetchTime;
        public final ConfigContainer configs;

        public FetchResponse(Date fetchTime, ConfigContainer configs) {
            this.fetchTime = fetchTime;
            this.configs = configs;
        }
    }

    /** The time of the last successful fetch, and whether the last fetch succeeded. */
    public Date lastFetchTime;
    public boolean lastFetchSucceeded;

    /** The continuation after the fetched configs are cached: hands the fetch response on. */
    public static Task<FetchResponse> handOnResponse(FetchResponse response, ConfigContainer unused) {
        return Tasks.forResult(response);
    }

    /** The continuation after a fetch: records its status and time, and hands the fetch on. */
    public static Task<FetchResponse> updateLastFetchStatusAndTime(ConfigFetchHandler handler, Date fetchTime, Task<FetchResponse> fetch) {
        synchronized (handler) {
            handler.lastFetchSucceeded = fetch.isSuccessful();
            if (fetch.isSuccessful()) handler.lastFetchTime = fetchTime;
        }
        return fetch;
    }

    /**
     * The continuation after the cached configs are read, for a fetch with no minimum interval: the cache counts as
     * expired, so the configs are fetched anew (the extra headers would go with the request; the settings ignore them).
     */
    public static Task<FetchResponse> fetchIfCacheExpiredAndNotThrottled(ConfigFetchHandler handler, Map<String, String> extraHttpHeaders, Task<ConfigContainer> cachedConfigs) {
        Date fetchTime = new Date();
        Map<String, String> configs = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames())
            if (name.startsWith(FirebaseRemoteConfig.SETTING_PREFIX))
                configs.put(name.substring(FirebaseRemoteConfig.SETTING_PREFIX.length()), System.getProperty(name));
        return updateLastFetchStatusAndTime(handler, fetchTime, Tasks.forResult(new FetchResponse(fetchTime, new ConfigContainer(configs))));
    }
}
