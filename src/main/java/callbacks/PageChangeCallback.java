/*
 * Keeps the tab strip in step with the pager: when ViewPager2 reports a newly selected page, the
 * tab at the same position is selected.
 */
package callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.misavik.massrofistoreowners.ui.fragments.meals.MealsFragment;

/** Kind 2: selects the tab of the page the user swiped to. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MealsFragment fragment;
    public final int kind;

    public PageChangeCallback(MealsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        // firstView is cast here, so it must hold a TabLayout.
        final TabLayout tabLayout = (TabLayout) fragment.binding.firstView;
        tabLayout.selectTab(tabLayout.getTabAt(position));
    }
}
