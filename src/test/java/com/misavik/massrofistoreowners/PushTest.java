/*
 * Feeds messages straight into MisavikFirebaseMessagingService. The tests check the notification
 * it posts through Robolectric's shadow NotificationManager, where a tap on it leads, and how a
 * new FCM token is kept and later sent. message builds a RemoteMessage from alternating key and
 * value arguments, with the notification part passed as gcm.n.* data keys. tap fires the
 * notification's content PendingIntent and builds a MainActivity from the intent that this
 * started.
 */
package com.misavik.massrofistoreowners;

import static com.misavik.massrofistoreowners.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.data2.StoreRepository;

import com.google.firebase.messaging.RemoteMessage;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;
import com.misavik.massrofistoreowners.ui.services.firebase.MisavikFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /** A message as FCM hands it on: the notification part travels as gcm.n.* data. */
    private static RemoteMessage message(String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("owner@fcm.googleapis.com");
        // Arguments alternate key, then value, so an odd count would make data[i + 1] throw.
        for (int i = 0; i < data.length; i += 2) builder.addData(data[i], data[i + 1]);
        return builder.build();
    }

    private static RemoteMessage newOrder() {
        // Unlike the data-only message in the first test, this one carries the gcm.n.e key
        // together with a title and a body.
        return message("gcm.n.e", "1", "gcm.n.title", "طلب جديد", "gcm.n.body", "الطلب رقم 7 بانتظارك");
    }

    /** Taps the shown notification and starts the activity it sends, as Android would. */
    private MainActivity tap() throws Exception {
        // Index 0 is the notification just posted. Firing the PendingIntent only records the
        // activity start on the application's shadow, so the activity is then built by hand from
        // that recorded intent.
        shadowOf(manager).getNotification(0).contentIntent.send();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void notificationShowsOnTheChannelAndDataOnlyShowsNone() {
        MisavikFirebaseMessagingService service = Robolectric.setupService(MisavikFirebaseMessagingService.class);
        // A message with only order data must post nothing.
        service.onMessageReceived(message("order_id", "7"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onMessageReceived(newOrder());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("misavik_storeowners_channel", notification.getChannelId());
        // The channel's sound is checked through the resource id at the end of its uri, and the
        // small icon through its resource id.
        assertTrue(manager.getNotificationChannel("misavik_storeowners_channel").getSound().toString().endsWith("/" + 0x7f120003));
        assertEquals(0x7f0f0000, notification.getSmallIcon().getResId());
        assertEquals("طلب جديد", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("الطلب رقم 7 بانتظارك", notification.extras.getString(Notification.EXTRA_TEXT));
        // The body must appear both as the content text and as the big-text style's text.
        assertEquals("الطلب رقم 7 بانتظارك", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void tapOpensLoginWithoutSessionAndTheDashboardWithOne() throws Exception {
        AppHost.standIns();
        MisavikFirebaseMessagingService service = Robolectric.setupService(MisavikFirebaseMessagingService.class);
        service.onMessageReceived(newOrder());
        MainActivity main = tap();
        // Without a saved session, the tapped notification opens on the login screen.
        idleUntil(() -> main.findViewById(R.id.login_button) != null);

        AppHost.login(main, "0550000001", "secret1");
        service.onMessageReceived(newOrder());
        // A second message is posted after login and tapped, and this time the saved session sends
        // it to the dashboard.
        MainActivity again = tap();
        idleUntil(() -> again.findViewById(R.id.store_switch) != null);
        AppHost.settle();
        assertEquals(R.id.dashboard, again.navController.getCurrentDestination().getId());
    }

    @Test
    public void newTokenIsKeptAndSentAtTheNextLogin() throws Exception {
        stubs.StandIns standIns = AppHost.standIns();
        // onNewToken stores the token in the repository's session before any login has happened.
        Robolectric.setupService(MisavikFirebaseMessagingService.class).onNewToken("device-token-7");
        assertEquals("device-token-7", new StoreRepository(RuntimeEnvironment.getApplication()).session.getToken());

        AppHost.login(AppHost.launch(), "0550000002", "secret2");
        // The next login must send the stored token, read back per phone number from standIns.api.
        assertEquals("device-token-7", standIns.api.fcmToken("0550000002"));
    }
}
