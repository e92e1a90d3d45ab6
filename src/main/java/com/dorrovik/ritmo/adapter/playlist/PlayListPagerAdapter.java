/*
 * Supplies the pages of a playlist pager. Page 0 is a FragmentPlayList built with
 * FragmentPlayList.appName, and page 1 one built with userType; both pass false as the second
 * argument. getCount returns the count given to the constructor, so it sets how many of these
 * pages the pager shows.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorrovik.ritmo.fragment.playlist.FragmentPlayList;

public class PlayListPagerAdapter extends FragmentStatePagerAdapter {

    int pageCount;

    public PlayListPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions other than 0 and 1 match no case, so the method returns null for them.
        switch (position) {
            case 0:
                fragment = FragmentPlayList.newInstance(FragmentPlayList.appName, false);
                break;
            case 1:
                fragment = FragmentPlayList.newInstance(FragmentPlayList.userType, false);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
