package app.legacy;

import com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemReselectedListener;

/**
 * Adds no members; every method comes from OnNavigationItemReselectedListener.
 */
@Deprecated
public interface LegacyContractB extends OnNavigationItemReselectedListener {
}
