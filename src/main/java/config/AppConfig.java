package config;

import android.app.Activity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import session.SessionStore;

/**
 * Work done once a session is open: the current FCM token is kept in the session, so that the
 * next login sends it. Without a configured Firebase app there is no token to fetch.
 */
public final class AppConfig {
    public final Activity activity;

    public AppConfig(Activity activity) {
        this.activity = activity;
    }

    public void performPostLoginTasks() {
        if (FirebaseApp.getApps(activity).isEmpty()) {
            return;
        }
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> new SessionStore(activity).updateToken(token));
    }
}
