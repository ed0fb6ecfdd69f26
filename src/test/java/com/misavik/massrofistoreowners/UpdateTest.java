/*
 * Checks how MainActivity picks a Play update flow from Firebase Remote Config: below
 * partner_min_version, or listed in partner_blocked_versions, it starts the immediate flow; below
 * partner_latest_version only the flexible one; at the latest, none. Each case calls start, which
 * sets the config defaults, builds MainActivity, puts a FakeAppUpdateManager into its
 * versionChecker between create and start, then runs the activity to visible and drains the main
 * looper. The defaults sit on the shared Remote Config singleton, so clearValues empties them
 * after each test.
 */
package com.misavik.massrofistoreowners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.update.UpdateManager;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The installed versionCode; every case sets the config versions relative to it.
     */
    private final int current;
    private FakeAppUpdateManager play;

    public UpdateTest() throws Exception {
        current = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
    }

    /**
     * Starts MainActivity with these Remote Config values; Play answers through a FakeAppUpdateManager
     * put where UpdateManager keeps its manager (none: the real one, without Play).
     */
    private MainActivity start(long min, long latest, String blocked, boolean withPlay) throws Exception {
        AppHost.standIns();
        // Map.of throws NullPointerException on a null value, so blocked must be given as a
        // string.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("partner_min_version", min, "partner_latest_version", latest, "partner_blocked_versions", blocked));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        if (withPlay) {
            // appUpdateManager is private, so reflection sets it; versionChecker already exists
            // after create, and the swap comes before start so the later lifecycle steps use the
            // fake.
            Field manager = UpdateManager.class.getDeclaredField("appUpdateManager");
            manager.setAccessible(true);
            manager.set(controller.get().versionChecker, play = new FakeAppUpdateManager(controller.get()));
            // Play offers one version above the installed one, so an update is available in every
            // case that uses the fake.
            play.setUpdateAvailable(current + 1);
        }
        controller.start().postCreate(null).resume().visible();
        // Runs the work posted to the main looper during the lifecycle before the assertions read
        // the fake's state.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void clearValues() {
        // The singleton outlives each test, so an empty map keeps one test's versions from
        // reaching the next.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
    }

    @Test
    public void belowMinimumOrBlockedStartsTheImmediateFlowAndAFailedResultShowsTheToast() throws Exception {
        // Minimum and latest both current + 1: the app is below the minimum, so the immediate flow
        // starts and no flexible confirmation dialog shows.
        MainActivity main = start(current + 1, current + 1, "", true);
        assertTrue(play.isImmediateFlowVisible());
        assertFalse(play.isConfirmationDialogVisible());
        // Rejecting the flow shows no toast by itself; the toast comes once the activity receives
        // the cancelled result for the request code passed here.
        play.userRejectsUpdate();
        assertNull(ShadowToast.getLatestToast());
        shadowOf(main).callOnActivityResult(100, Activity.RESULT_CANCELED, null);
        assertNotNull(ShadowToast.getLatestToast());

        // Minimum 0 and latest current + 1 alone would give the flexible flow; listing current in
        // force_update_versions makes it immediate.
        start(0, current + 1, "{\"force_update_versions\":[" + current + "]}", true);
        assertTrue(play.isImmediateFlowVisible());
    }

    @Test
    public void belowLatestOnlyStartsTheFlexibleFlowAndADownloadedUpdateCompletes() throws Exception {
        start(0, current + 1, "", true);
        assertTrue(play.isConfirmationDialogVisible());
        assertFalse(play.isImmediateFlowVisible());
        // Accepting and finishing the download moves the fake to downloaded; after the looper
        // runs, the app has completed the update, which the fake shows as its install splash.
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.isInstallSplashScreenVisible());
    }

    @Test
    public void atLatestNoFlowAndWithoutPlayTheStartGoesOn() throws Exception {
        // Latest equals current, so neither flow starts.
        start(0, current, "", true);
        assertFalse(play.isImmediateFlowVisible());
        assertFalse(play.isConfirmationDialogVisible());

        // Without the fake UpdateManager keeps its own manager; even below the minimum the start
        // reaches the login screen.
        MainActivity main = start(current + 1, current + 1, "", false);
        AppHost.idleUntil(() -> main.findViewById(R.id.login_button) != null);
    }
}
