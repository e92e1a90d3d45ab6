/*
 * Pages search results into three fixed tabs: artists, albums and tracks, in that order. Each page
 * inflates pager_search, attaches a vertical RecyclerView driven by a SearchResultAdapter built
 * from that tab's array, and shows the no-result text when the array is empty. Page titles are
 * read from string resources once, in the same order as positions 0 to 2.
 */
package com.dorrovik.ritmo.adapter.search;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo_core.model.search.SearchModel;

public class SearchResultPagerAdapter extends PagerAdapter {

    private MainActivity activity;
    private SearchModel.SearchArtist[] artists;
    private SearchModel.SearchAlbum[] albums;
    private SearchModel.SearchTrack[] tracks;
    private LayoutInflater inflater;
    private String[] titles;

    public SearchResultPagerAdapter(MainActivity activity, SearchModel.SearchArtist[] artists, SearchModel.SearchAlbum[] albums, SearchModel.SearchTrack[] tracks) {
        this.activity = activity;
        this.artists = artists;
        this.albums = albums;
        this.tracks = tracks;

        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Index order must match the position branches in instantiateItem: 0 artists, 1 albums, 2
        // tracks.
        titles = new String[]{this.activity.getString(R.string.artists), this.activity.getString(R.string.albums), this.activity.getString(R.string.tracks)};
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View vg = inflater.inflate(R.layout.pager_search, container, false);
        RecyclerView rv = (RecyclerView) vg.findViewById(R.id.rvSearchResult);
        TextView txtNoResult = (TextView) vg.findViewById(R.id.txtNoResult);
        rv.setLayoutManager(new LinearLayoutManager(activity));

        // All three arrays must be non-null because their length is read here. A null one would
        // also pick the adapter mode that reports zero items.
        if (position == 0) {
            rv.setAdapter(new SearchResultAdapter(activity, artists));
            // The text is only ever made visible. It relies on the layout's own visibility for the
            // non-empty case, and a fresh view is inflated per page, so nothing is left over from
            // earlier pages.
            if (artists.length == 0) txtNoResult.setVisibility(View.VISIBLE);
        }
        if (position == 1) {
            rv.setAdapter(new SearchResultAdapter(activity, albums));
            if (albums.length == 0) txtNoResult.setVisibility(View.VISIBLE);
        }
        if (position == 2) {
            rv.setAdapter(new SearchResultAdapter(activity, tracks));
            if (tracks.length == 0) txtNoResult.setVisibility(View.VISIBLE);
        }

        // The same view is added and returned, so isViewFromObject's identity check matches it.
        container.addView(vg);
        return vg;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of pager_search to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Must stay equal to the length of titles and the number of position branches. A larger
        // count would read past the titles array in getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
