package com.misavik.massrofistoreowners.ui.fragments.meals;

import Z3.e_2;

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

/**
 * Tabbed meals screen; as TabsHost it hands its title and fragment lists to the tab and page
 * callbacks.
 */
public class MealsFragment extends Fragment implements TabsHost {
    public SwitchableRootBinding binding;
    public ArrayList titles;
    public ArrayList fragments;
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(2131492923, container, false);
        int id = R.id.tabLayout;
        // Both views are required; the first one not found is named in the exception below.
        final TabLayout tabLayout = (TabLayout) e_2.s(view,id);
        if (tabLayout != null) {
            id = R.id.viewPager;
            final ViewPager2 viewPager = (ViewPager2) e_2.s(view,id);
            if (viewPager != null) {
                // The inflated root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                this.binding = new SwitchableRootBinding(relativeLayout, tabLayout, viewPager, 1);
                return relativeLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are rebuilt empty on every view creation, and getTitles and getFragments
        // return null before that.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Built with the child fragment manager, so page fragments belong to this fragment.
        final MealsPagerAdapter adapter = new MealsPagerAdapter(getChildFragmentManager(),getLifecycle());
        ((ViewPager2)binding.secondView).setAdapter(adapter);
        ((TabLayout)binding.firstView).addOnTabSelectedListener(new TabSelectedListener(this));
        ((ViewPager2)binding.secondView).registerOnPageChangeCallback(new PageChangeCallback(this, 2));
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
