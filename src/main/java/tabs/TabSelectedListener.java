/*
 * Moves the fragment's pager to the selected tab's position. Unselect and reselect events are
 * ignored.
 */
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.misavik.massrofistoreowners.ui.fragments.meals.MealsFragment;

/** Shows the page of the tab the user selects. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MealsFragment fragment;

    public TabSelectedListener(MealsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Assumes binding.secondView is a ViewPager2 whose pages are in tab order; otherwise the cast
     * throws.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager2) fragment.binding.secondView).setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
