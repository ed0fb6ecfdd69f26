/*
 * Serves ViewPager2 pages from a list of ready fragments: the page at a position is the fragment
 * at that index, and the page count is the list size.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of a tabbed screen, one fragment per tab. */
public final class MealsPagerAdapter extends FragmentStateAdapter {
    /**
     * createFragment returns these stored instances themselves rather than building new ones.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public MealsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
