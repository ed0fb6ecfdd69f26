/*
 * Runs the login flow under Robolectric through the AppHost helpers. The first test logs in, then
 * checks the graph, the home destination and the saved API token. It then starts SplashActivity
 * afresh and expects it to forward to MainActivity with the "has-token" extra and land on the
 * dashboard. The second test uses a wrong password and expects the error toast, the login
 * destination and no saved token.
 */
package com.misavik.massrofistoreowners;

import static com.misavik.massrofistoreowners.AppHost.idleUntil;
import static com.misavik.massrofistoreowners.AppHost.launch;
import static com.misavik.massrofistoreowners.AppHost.login;
import static com.misavik.massrofistoreowners.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import app.data2.StoreRepository;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;
import com.misavik.massrofistoreowners.ui.activities.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void seededOwnerReachesHomeKeepsTheSessionAndSkipsLoginNextTime() throws Exception {
        MainActivity main = launch();
        login(main, "0550000002", "secret2");
        // A successful login also switches the controller to menu_graph, so this test checks the
        // graph swap as well as the destination.
        assertEquals(R.id.menu_graph, main.navController.getGraph().getId());
        assertEquals(R.id.new_homeFragment, main.navController.getCurrentDestination().getId());
        assertNotNull(new StoreRepository(RuntimeEnvironment.getApplication()).getApiToken());

        // A new SplashActivity must hand off to a MainActivity, and the has-token extra on that
        // activity's intent is how skipping login is observed.
        MainActivity again = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        assertTrue(again.getIntent().getBooleanExtra("has-token", false));
        // store_switch appearing marks the dashboard content as inflated before its destination id
        // is read.
        idleUntil(() -> again.findViewById(R.id.store_switch) != null);
        assertEquals(R.id.dashboard, again.navController.getCurrentDestination().getId());
    }

    @Test
    public void wrongPasswordShowsTheToastAndStaysOnLogin() throws Exception {
        MainActivity main = launch();
        login(main, "0550000002", "wrong");
        assertEquals("معلومات تسجيل الدخول غير صحيحة", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.loginFragment, main.navController.getCurrentDestination().getId());
        // A rejected login must leave no token in the repository.
        assertNull(new StoreRepository(RuntimeEnvironment.getApplication()).getApiToken());
    }
}
