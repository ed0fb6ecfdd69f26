/*
 * Turns incoming Firebase messages that carry a notification payload into a system notification
 * that opens MainActivity, and passes refreshed registration tokens to the session store. onCreate
 * builds the StoreRepository that both callbacks read: it supplies the API token check placed in
 * the launch intent and the session that receives new tokens.
 */
package com.misavik.massrofistoreowners.ui.services.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.data2.StoreRepository;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.misavik.massrofistoreowners.ui.StoreOwnersApplication;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

import session.SessionStore;

public class MisavikFirebaseMessagingService extends FirebaseMessagingService {
    public StoreRepository repository;
    @Override
    public final void onMessageReceived(final RemoteMessage remoteMessage) {
        // getNotification() is null for data-only messages: they show no notification.
        final RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) return;
        final Intent notificationIntent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed and it
        // receives this intent.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Records whether an API token was stored when the message arrived, not when the
        // notification is tapped.
        notificationIntent.putExtra("has-token", repository.getApiToken() != null);
        // With request code 0 and the same target each time, one PendingIntent is reused, and
        // UPDATE_CURRENT replaces its has-token extra with the latest value.
        final int pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, pendingIntentFlags);
        // Channel and sound come from the application, which must be a StoreOwnersApplication or
        // the casts throw.
        final String channelId = ((StoreOwnersApplication)getApplication()).getNotificationChannelId();
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(2131689472)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(((StoreOwnersApplication)getApplication()).getNotificationSound())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBody()))
                .setContentIntent(pendingIntent);

        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification uses ID 0, so a new message replaces the one still shown rather than
        // adding another.
        manager.notify(0, builder.build());
    }

    @Override
    public final void onNewToken(String token) {
        // The new token is written to the repository's session, which is cast to SessionStore.
        super.onNewToken(token);
        ((SessionStore) repository.session).updateToken(token);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Created here so the repository exists before either message callback reads it.
        repository = new StoreRepository(getApplication());
    }
}
