/*
 * Binds FragmentMain's annotated fields to views found by id under the inflated root, and clears
 * them again. Required lookups fail at once when the id is missing or the view has a different
 * type; optional lookups leave the field null. unbind nulls every field and drops the target, so a
 * second call throws.
 */
package com.dorrovik.ritmo.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

/**
 * Generic over T so the same binding serves FragmentMain and any subclass of it.
 */
public class FragmentMain_ViewBinding<T extends FragmentMain> implements Unbinder {
    /**
     * Non-null until unbind; unbind checks it to detect a second call.
     */
    protected T target;

    public FragmentMain_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted string names the field in the exception that a missing or wrongly typed view
        // raises.
        target.rlFeaturedPlayListFirst = Utils.findRequiredViewAsType(source, R.id.rlFeaturedPlayListFirst, "field 'rlFeaturedPlayListFirst'", RelativeLayout.class);
        target.tvPlayListFirst = Utils.findRequiredViewAsType(source, R.id.tvPlayListFirst, "field 'tvPlayListFirst'", CustomTextView.class);
        target.imgPlayListFirst = Utils.findRequiredViewAsType(source, R.id.imgPlayListFirst, "field 'imgPlayListFirst'", ImageView.class);
        target.rlFeaturedPlayListSecond = Utils.findRequiredViewAsType(source, R.id.rlFeaturedPlayListSecond, "field 'rlFeaturedPlayListSecond'", RelativeLayout.class);
        target.tvPlayListSecond = Utils.findRequiredViewAsType(source, R.id.tvPlayListSecond, "field 'tvPlayListSecond'", CustomTextView.class);
        target.imgPlayListSecond = Utils.findRequiredViewAsType(source, R.id.imgPlayListSecond, "field 'imgPlayListSecond'", ImageView.class);
        target.scFrgMain = Utils.findRequiredViewAsType(source, R.id.scFrgMain, "field 'scFrgMain'", ScrollView.class);
        target.lstFeaturedAlbums = Utils.findRequiredViewAsType(source, R.id.lstFeaturedAlbums, "field 'lstFeaturedAlbums'", RecyclerView.class);
        // Optional from here through lstFreeTracks: an absent id leaves the field null rather than
        // failing.
        target.lstRitmoPlayLists = Utils.findOptionalViewAsType(source, R.id.lstRitmoPlaylists, "field 'lstRitmoPlayLists'", RecyclerView.class);
        target.lstGenres = Utils.findOptionalViewAsType(source, R.id.lstGenres, "field 'lstGenres'", RecyclerView.class);
        target.lstMoods = Utils.findOptionalViewAsType(source, R.id.lstMoods, "field 'lstMoods'", RecyclerView.class);
        target.lstArtists = Utils.findOptionalViewAsType(source, R.id.lstArtists, "field 'lstArtists'", RecyclerView.class);
        // The field name differs from its id: lstFreeTracks comes from lstSingleTracksAlbums, as
        // llSingleTracks does from llSinglTracks below.
        target.lstFreeTracks = Utils.findOptionalViewAsType(source, R.id.lstSingleTracksAlbums, "field 'lstFreeTracks'", RecyclerView.class);
        target.lstMostSold = Utils.findRequiredViewAsType(source, R.id.lstMostSold, "field 'lstMostSold'", RecyclerView.class);
        target.lstNewAlbums = Utils.findRequiredViewAsType(source, R.id.lstNewAlbums, "field 'lstNewAlbums'", RecyclerView.class);
        target.llSingleTracks = Utils.findRequiredViewAsType(source, R.id.llSinglTracks, "field 'llSingleTracks'", LinearLayout.class);
        // The last four bindings are optional too, so btnPlay and the "show all" texts may be
        // null.
        target.btnPlay = Utils.findOptionalViewAsType(source, R.id.btnPlay, "field 'btnPlay'", CustomButton.class);
        target.tvPlayListShowAll = Utils.findOptionalViewAsType(source, R.id.tvPlayListShowAll, "field 'tvPlayListShowAll'", CustomTextView.class);
        target.tvGenresShowAll = Utils.findOptionalViewAsType(source, R.id.tvGenresShowAll, "field 'tvGenresShowAll'", CustomTextView.class);
        target.tvMoodsShowAll = Utils.findOptionalViewAsType(source, R.id.tvMoodsShowAll, "field 'tvMoodsShowAll'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws IllegalStateException when the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rlFeaturedPlayListFirst = null;
        target.tvPlayListFirst = null;
        target.imgPlayListFirst = null;
        target.rlFeaturedPlayListSecond = null;
        target.tvPlayListSecond = null;
        target.imgPlayListSecond = null;
        target.scFrgMain = null;
        target.lstFeaturedAlbums = null;
        target.lstRitmoPlayLists = null;
        target.lstGenres = null;
        target.lstMoods = null;
        target.lstArtists = null;
        target.lstFreeTracks = null;
        target.lstMostSold = null;
        target.lstNewAlbums = null;
        target.llSingleTracks = null;
        target.btnPlay = null;
        target.tvPlayListShowAll = null;
        target.tvGenresShowAll = null;
        target.tvMoodsShowAll = null;
        // Clearing target here is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
