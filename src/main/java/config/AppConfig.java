package config;

import android.app.Activity;

import com.google.firebase.messaging.FirebaseMessaging;

import session.FutureTransformLambda;

/**
 * Work done once a session is open: the current FCM token is kept in the session, so that the
 * next login sends it.
 */
public final class AppConfig {
    public final Activity activity;

    public AppConfig(Activity activity) {
        this.activity = activity;
    }

    public void performPostLoginTasks() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> new FutureTransformLambda(activity).updateToken(token));
    }
}
