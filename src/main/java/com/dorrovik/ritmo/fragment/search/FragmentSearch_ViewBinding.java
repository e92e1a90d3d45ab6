package com.dorrovik.ritmo.fragment.search;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

public class FragmentSearch_ViewBinding<T extends FragmentSearch> implements Unbinder {
  protected T target;

  public FragmentSearch_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // R.id.ico is bound to btnSearch. The field name differs from the id, just as in the @BindView
    // on the field.
    target.btnSearch = ViewFinder.findViewAsType(source, R.id.ico, "field 'btnSearch'", CustomTextView.class);
    target.llArtist = ViewFinder.findViewAsType(source, R.id.lstArtist, "field 'llArtist'", LinearLayout.class);
    target.llAlbum = ViewFinder.findViewAsType(source, R.id.lstAlbum, "field 'llAlbum'", LinearLayout.class);
    target.llTrack = ViewFinder.findViewAsType(source, R.id.lstTrack, "field 'llTrack'", LinearLayout.class);
    target.tvNoDataArtist = ViewFinder.findViewAsType(source, R.id.noDataArtist, "field 'tvNoDataArtist'", CustomTextView.class);
    target.tvNoDataAlbum = ViewFinder.findViewAsType(source, R.id.noDataAlbum, "field 'tvNoDataAlbum'", CustomTextView.class);
    target.tvNoDataTrack = ViewFinder.findViewAsType(source, R.id.noDataTrack, "field 'tvNoDataTrack'", CustomTextView.class);
    target.titleArtist = ViewFinder.findViewAsType(source, R.id.titleArtist, "field 'titleArtist'", CustomTextView.class);
    target.titleArtistMore = ViewFinder.findViewAsType(source, R.id.titleArtistMore, "field 'titleArtistMore'", CustomTextView.class);
    target.titleAlbum = ViewFinder.findViewAsType(source, R.id.titleAlbum, "field 'titleAlbum'", CustomTextView.class);
    target.titleAlbumMore = ViewFinder.findViewAsType(source, R.id.titleAlbumMore, "field 'titleAlbumMore'", CustomTextView.class);
    target.titleTrack = ViewFinder.findViewAsType(source, R.id.titleTrack, "field 'titleTrack'", CustomTextView.class);
    target.titleTrackMore = ViewFinder.findViewAsType(source, R.id.titleTrackMore, "field 'titleTrackMore'", CustomTextView.class);
    target.acTxt = ViewFinder.findViewAsType(source, R.id.acTxt, "field 'acTxt'", AutoCompleteTextView.class);
  }
}
