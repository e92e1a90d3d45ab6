/*
 * Serves two parallel lists to a ViewPager: the fragment at each index is that page, and the
 * string at the same index is its tab title. The lists are held, not copied, so later changes by
 * the caller show through. The page count comes from fragments alone, so titles needs at least as
 * many entries or getPageTitle throws.
 */
package com.dorrovik.ritmo.adapter.download;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public TabPagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Defers to the superclass, which reports every page as unchanged, so existing pages are not
     * recreated when the adapter is notified.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) { return fragments.get(position); }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) { return titles.get(position); }

}
