package app.legacy;

import com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener;

/**
 * Adds no members; every method comes from OnNavigationItemSelectedListener.
 */
@Deprecated
public interface LegacyContractA extends OnNavigationItemSelectedListener {
}
