/*
 * Fragment pager adapter with one HomeFragment page per entry in AppConfig.PAGE_TITLES, whose
 * strings also serve as page titles. Every page it instantiates is given the static
 * ZhuYeActivity.selectedTab as its category type.
 */
package com.ixmerex.rjiukuaijiu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ixmerex.rjiukuaijiu.util.AppConfig;
import com.ixmerex.rjiukuaijiu.home.HomeFragment;

public final class ZhuYePagerAdapter extends FragmentPagerAdapter {
    final ZhuYeActivity activity;
    public ZhuYePagerAdapter(ZhuYeActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return AppConfig.PAGE_TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        return HomeFragment.newInstance(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged remove each page and run instantiateItem for it
        // again, so the override below re-applies selectedTab.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppConfig.PAGE_TITLES[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the manager already holds instead of calling getItem, so the
        // category is set here on every instantiation rather than in getItem.
        HomeFragment fragment = (HomeFragment)super.instantiateItem(container, position);
        fragment.setCategoryType(ZhuYeActivity.selectedTab);
        return fragment;
    }
}
