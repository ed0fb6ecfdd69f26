// Stands in for Firebase Remote Config (com.google.firebase:firebase-config): the fetch step the app's merged callback names.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }

    /** The continuation after the fetched configs are cached: hands the fetch response on. */
    public static Task<FetchResponse> b(FetchResponse response, ConfigContainer unused) {
        return Tasks.forResult(response);
    }
}
