package com.misavik.massrofistoreowners;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.StandIns;

/** The host's part for tests and the start example: the stand-ins, the settings, the main looper. */
public final class AppHost {
    private static StandIns standIns;

    /**
     * Starts the stand-ins once per JVM and points the app's settings at them; installs the
     * manifest's Picasso provider, which Robolectric does not start by itself. The view-model
     * factory singleton keeps the first test's Application (one per process on a device): drop it.
     */
    public static synchronized StandIns standIns() throws Exception {
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.misavik.massrofistoreowners.com.squareup.picasso");
        if (standIns == null) {
            standIns = new StandIns();
            System.setProperty("storeowners.api.url", standIns.apiBaseUrl());
            System.setProperty("storeowners.pusher.host", "127.0.0.1");
            System.setProperty("storeowners.pusher.port", String.valueOf(standIns.wsPort()));
            System.setProperty("storeowners.pusher.key", standIns.key());
            System.setProperty("storeowners.pusher.auth", standIns.authUrl());
        }
        return standIns;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app's requests in flight have answered and their results are delivered. */
    public static void settle() {
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) app.data2.RetrofitClient.retrofit.callFactory()).dispatcher();
        idleUntil(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows startActivity calls from the given activity to the next started one. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * Compose's main dispatcher is created once per JVM: it keeps the first test's Choreographer, and
     * a dispatch still pending when Robolectric cleared the looper after a test leaves it waiting for
     * good. Give it this test's Choreographer and post what it holds again.
     */
    private static void resetComposeDispatcher() throws Exception {
        kotlin.coroutines.CoroutineContext main = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain();
        Object dispatcher = main.get(kotlin.coroutines.ContinuationInterceptor.Key);
        setField(dispatcher, "choreographer", android.view.Choreographer.getInstance());
        setField(main.get(androidx.compose.runtime.MonotonicFrameClock.Key), "choreographer", android.view.Choreographer.getInstance());
        setField(dispatcher, "scheduledTrampolineDispatch", false);
        setField(dispatcher, "scheduledFrameDispatch", false);
        ((kotlinx.coroutines.CoroutineDispatcher) dispatcher).dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> { });
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Starts the app with no session and returns MainActivity showing the login screen. */
    public static com.misavik.massrofistoreowners.ui.activities.main.MainActivity launch() throws Exception {
        standIns();
        resetComposeDispatcher();
        com.misavik.massrofistoreowners.ui.activities.main.MainActivity main = next(
                Robolectric.buildActivity(com.misavik.massrofistoreowners.ui.activities.splash.SplashActivity.class).setup().get(),
                com.misavik.massrofistoreowners.ui.activities.main.MainActivity.class);
        idleUntil(() -> main.findViewById(R.id.login_button) != null);
        return main;
    }

    /** Types the phone number and password on the login screen, taps the button, waits for the answer. */
    public static void login(com.misavik.massrofistoreowners.ui.activities.main.MainActivity main, String phone, String password) {
        ((EditText) main.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) main.findViewById(R.id.login_password)).setText(password);
        main.findViewById(R.id.login_button).performClick();
        idleUntil(() -> main.findViewById(R.id.login_progress) == null
                || main.findViewById(R.id.login_progress).getVisibility() != View.VISIBLE);
    }

    /** Logs in on a fresh start and waits for the dashboard's orders. */
    public static com.misavik.massrofistoreowners.ui.activities.main.MainActivity dashboard(String phone, String password) throws Exception {
        com.misavik.massrofistoreowners.ui.activities.main.MainActivity main = launch();
        login(main, phone, password);
        idleUntil(() -> main.findViewById(R.id.tasks_progress) != null
                && main.findViewById(R.id.tasks_progress).getVisibility() != View.VISIBLE);
        settle();
        return main;
    }

    /** Starts the app again with the saved session (MainActivity with "has-token", the drawer's graph). */
    public static com.misavik.massrofistoreowners.ui.activities.main.MainActivity relaunch() {
        com.misavik.massrofistoreowners.ui.activities.main.MainActivity main = next(
                Robolectric.buildActivity(com.misavik.massrofistoreowners.ui.activities.splash.SplashActivity.class).setup().get(),
                com.misavik.massrofistoreowners.ui.activities.main.MainActivity.class);
        idleUntil(() -> main.findViewById(R.id.tasks_progress) != null
                && main.findViewById(R.id.tasks_progress).getVisibility() != View.VISIBLE);
        settle();
        return main;
    }

    /** Lays a list out on a large screen so that its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 4000);
    }

    /** What the screen shows: each visible text, hint and button label, one a line. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) shown = "[" + text.getHint() + "]";
            if (!shown.isEmpty()) out.append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
