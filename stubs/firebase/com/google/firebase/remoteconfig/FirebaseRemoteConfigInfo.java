// Stands in for Firebase Remote Config (com.google.firebase:firebase-config): the fetch info the app reads.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    int getLastFetchStatus();
}
