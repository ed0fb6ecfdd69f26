// Stands in for Firebase Remote Config (com.google.firebase:firebase-config): the realtime update connection the app's merged
// callback names. There is no server: the client keeps the connection its attempt opened, or counts the failed attempt.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigRealtimeHttpClient {
    /** The open connection updates are read from, and the failed attempts since one last opened. */
    public Object connection;
    public int failedAttempts;

    /** The continuation after a connection attempt completes: an opened connection is kept, a failed one counted. */
    public static Object recordConnectionAttempt(ConfigRealtimeHttpClient client, Task<?> connectionTask, Task<?> completed) {
        synchronized (client) {
            if (connectionTask.isSuccessful()) {
                client.connection = connectionTask.getResult();
                client.failedAttempts = 0;
            } else {
                client.failedAttempts++;
            }
        }
        return client.connection;
    }
}
