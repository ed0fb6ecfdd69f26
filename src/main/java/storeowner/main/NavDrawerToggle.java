/*
 * Drawer toggle for the main activity's toolbar that asks the activity to rebuild its options menu
 * whenever the drawer finishes opening or closing.
 */
package storeowner.main;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.misavik.massrofistoreowners.R;
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity;

public final class NavDrawerToggle extends ActionBarDrawerToggle {

    public final MainActivity activity;

    public NavDrawerToggle(
            MainActivity activity,
            Activity hostActivity,
            DrawerLayout drawerLayout,
            Toolbar toolbar
    ) {
        // The superclass gets hostActivity, the drawer and the toolbar; activity is kept separately
        // for the callbacks.
        super(hostActivity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.activity = activity;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        // Invalidating through the AppCompat delegate makes the menu be prepared again so its
        // items can match the open drawer; onDrawerClosed does the same for the closed state.
        activity.getDelegate().invalidateOptionsMenu();
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        activity.getDelegate().invalidateOptionsMenu();
    }

}
