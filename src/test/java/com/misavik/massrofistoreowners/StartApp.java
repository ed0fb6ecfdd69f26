package com.misavik.massrofistoreowners;

import static com.misavik.massrofistoreowners.AppHost.idleUntil;
import static com.misavik.massrofistoreowners.AppHost.next;
import static com.misavik.massrofistoreowners.AppHost.screen;

import android.widget.EditText;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;
import com.misavik.massrofistoreowners.ui.activities.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: Robolectric hosts the app against the stand-ins. It launches SplashActivity
 * and prints the screen; with -Dphone=... -Dpassword=... it logs in, prints the dashboard, then
 * starts the app a second time (the saved session skips the login). Run it with
 * mvn -B -q test -Dtest=StartApp -Dphone=0550000001 -Dpassword=secret1
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.standIns();
        MainActivity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        idleUntil(() -> main.findViewById(R.id.login_button) != null);
        System.out.println("== first start ==\n" + screen(main));
        String phone = System.getProperty("phone");
        if (phone == null) return;
        ((EditText) main.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) main.findViewById(R.id.login_password)).setText(System.getProperty("password", ""));
        main.findViewById(R.id.login_button).performClick();
        idleUntil(() -> main.findViewById(R.id.login_button) == null || screen(main).contains("غير صحيحة")
                || main.findViewById(R.id.login_progress).getVisibility() != android.view.View.VISIBLE);
        idleUntil(() -> main.findViewById(R.id.tasks_list) == null || main.findViewById(R.id.tasks_progress).getVisibility() != android.view.View.VISIBLE);
        System.out.println("== after login ==\n" + screen(main));
        MainActivity again = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        idleUntil(() -> again.findViewById(R.id.tasks_list) != null && again.findViewById(R.id.tasks_progress).getVisibility() != android.view.View.VISIBLE);
        System.out.println("== second start ==\n" + screen(again));
    }
}
