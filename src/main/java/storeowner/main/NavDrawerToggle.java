package storeowner.main;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.l;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

public final class NavDrawerToggle extends l {

    public final MainActivity activity;

    public NavDrawerToggle(
            MainActivity activity,
            Activity activity2,
            DrawerLayout drawerLayout,
            Toolbar toolbar
    ) {
        // The superclass gets activity2, the drawer and the toolbar; activity is kept separately
        // for the callbacks.
        super(activity2, drawerLayout, toolbar);
        this.activity = activity;
    }

    @Override
    public final void a(View drawerView) {
        // Both callbacks make the same call, so either drawer event has the same effect.
        activity.M().c();
    }

    @Override
    public final void b(View drawerView) {
        activity.M().c();
    }

}
