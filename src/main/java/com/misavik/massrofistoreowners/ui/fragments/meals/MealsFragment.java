/*
 * Shows meals in two tabs: onCreateView inflates a layout holding a TabLayout and a ViewPager2 and
 * keeps them in a SwitchableRootBinding, then onViewCreated adds one MealListFragment page per
 * availability flag, each with its own tab. The pages go to a MealsPagerAdapter set on the pager,
 * and the tab listener and page callback are registered with this fragment as their TabsHost,
 * which exposes titles and pages through getTitles and getFragments. onCreateView must run before
 * onViewCreated, since the pages are added through binding.
 */
package com.misavik.massrofistoreowners.ui.fragments.meals;

import androidx.viewbinding.ViewBindings;
import adapters.MealsPagerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import app.layout.binding.SwitchableRootBinding;
import callbacks.PageChangeCallback;
import com.google.android.material.tabs.TabLayout;
import com.misavik.massrofistoreowners.R;
import java.util.ArrayList;
import tabs.TabSelectedListener;
import tabs.TabsHost;
import app.meal.list.MealListFragment;
import com.misavik.massrofistoreowners.models.meal.Meal;

public class MealsFragment extends Fragment implements TabsHost {
    /**
     * Set in onCreateView; its firstView is the tab layout and its secondView the pager.
     */
    public SwitchableRootBinding binding;
    /**
     * Tab titles, in the same order as fragments.
     */
    public ArrayList titles;
    /**
     * Pages in tab order; the pager adapter holds this same list object.
     */
    public ArrayList fragments;
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false: the view is returned for the framework to attach to container.
        View view = inflater.inflate(2131492923, container, false);
        int id = R.id.tabLayout;
        // A null result skips to the exception below, with id still naming the view that was not
        // found.
        final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view,id);
        if (tabLayout != null) {
            id = R.id.viewPager;
            final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view,id);
            if (viewPager != null) {
                // The layout's root must be a RelativeLayout, or this cast throws.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                this.binding = new SwitchableRootBinding(relativeLayout, tabLayout, viewPager, 1);
                return relativeLayout;
            }
        }
        // Reached only when a child view is missing; the message names it through its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are rebuilt on every view creation, one tab per meal status, and getTitles
        // and getFragments return null before that.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Tab order is page order: the first tab lists meals with available true, the second with
        // false.
        addPage("متاحة", true);
        addPage("غير متاحة", false);
        final MealsPagerAdapter adapter = new MealsPagerAdapter(getChildFragmentManager(),getLifecycle());
        // The adapter receives the list itself, not a copy, so it holds the pages just added.
        adapter.fragments = fragments;
        ((ViewPager2)binding.secondView).setAdapter(adapter);
        ((TabLayout)binding.firstView).addOnTabSelectedListener(new TabSelectedListener(this));
        ((ViewPager2)binding.secondView).registerOnPageChangeCallback(new PageChangeCallback(this, 2));
    }

    /** A tab and its MealListFragment page for one meal status; each page has its own meals. */
    private void addPage(String title, boolean available) {
        // Each page gets its own list.
        final ArrayList<Meal> meals = new ArrayList<>();
        final MealListFragment page = new MealListFragment();
        page.setAvailable(available);
        // host hands the page this captured list on every call.
        page.host = () -> meals;
        titles.add(title);
        fragments.add(page);
        // Uses binding, so addPage is valid only after onCreateView has set it.
        final TabLayout tabLayout = (TabLayout) binding.firstView;
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ArrayList getTitles() {
        return titles;
    }

    @Override
    public final ArrayList getFragments() {
        return fragments;
    }
}
