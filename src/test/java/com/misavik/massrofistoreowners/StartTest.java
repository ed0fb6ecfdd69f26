/*
 * Checks that a start with no saved session goes from SplashActivity, which finishes, to
 * MainActivity with has-token false, and that the login phone, password and button are then shown.
 */
package com.misavik.massrofistoreowners;

import static com.misavik.massrofistoreowners.AppHost.idleUntil;
import static com.misavik.massrofistoreowners.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;
import com.misavik.massrofistoreowners.ui.activities.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void withoutSessionTheSplashOpensTheLoginScreen() throws Exception {
        AppHost.standIns();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash has already called finish during setup, so it does not stay behind
        // MainActivity.
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        // The extra is read as an object and compared with Boolean.FALSE, so a missing key (null)
        // fails here as well as true.
        assertEquals(Boolean.FALSE, main.getIntent().getExtras().get("has-token"));
        // The login views may not exist right after launch, so the checks wait until the button is
        // found.
        idleUntil(() -> main.findViewById(R.id.login_button) != null);
        assertNotNull(main.findViewById(R.id.login_phone));
        assertNotNull(main.findViewById(R.id.login_password));
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_button).getVisibility());
    }
}
