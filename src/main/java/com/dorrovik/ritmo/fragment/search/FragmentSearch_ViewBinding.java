/*
 * Binds FragmentSearch's fifteen view fields from a root view and clears them again on unbind. The
 * fields are assigned directly, so they must stay non-private in the fragment.
 */
package com.dorrovik.ritmo.fragment.search;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentSearch_ViewBinding<T extends FragmentSearch> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches source by id and throws if the view is absent or not of the given type,
   * with the field name in the message. Binding stops at the first failure, leaving the fields set
   * before it in place.
   */
  public FragmentSearch_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The search button is the view with id ico.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.ico, "field 'btnSearch'", CustomTextView.class);
    target.llArtist = Utils.findRequiredViewAsType(source, R.id.lstArtist, "field 'llArtist'", LinearLayout.class);
    target.llAlbum = Utils.findRequiredViewAsType(source, R.id.lstAlbum, "field 'llAlbum'", LinearLayout.class);
    target.llTrack = Utils.findRequiredViewAsType(source, R.id.lstTrack, "field 'llTrack'", LinearLayout.class);
    target.tvNoDataArtist = Utils.findRequiredViewAsType(source, R.id.noDataArtist, "field 'tvNoDataArtist'", CustomTextView.class);
    target.tvNoDataAlbum = Utils.findRequiredViewAsType(source, R.id.noDataAlbum, "field 'tvNoDataAlbum'", CustomTextView.class);
    target.tvNoDataTrack = Utils.findRequiredViewAsType(source, R.id.noDataTrack, "field 'tvNoDataTrack'", CustomTextView.class);
    target.titleArtist = Utils.findRequiredViewAsType(source, R.id.titleArtist, "field 'titleArtist'", CustomTextView.class);
    target.titleArtistMore = Utils.findRequiredViewAsType(source, R.id.titleArtistMore, "field 'titleArtistMore'", CustomTextView.class);
    target.titleAlbum = Utils.findRequiredViewAsType(source, R.id.titleAlbum, "field 'titleAlbum'", CustomTextView.class);
    target.titleAlbumMore = Utils.findRequiredViewAsType(source, R.id.titleAlbumMore, "field 'titleAlbumMore'", CustomTextView.class);
    target.titleTrack = Utils.findRequiredViewAsType(source, R.id.titleTrack, "field 'titleTrack'", CustomTextView.class);
    target.titleTrackMore = Utils.findRequiredViewAsType(source, R.id.titleTrackMore, "field 'titleTrackMore'", CustomTextView.class);
    target.acTxt = Utils.findRequiredViewAsType(source, R.id.acTxt, "field 'acTxt'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes unbind single-use: the first call clears every field and then target,
    // so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.btnSearch = null;
    target.llArtist = null;
    target.llAlbum = null;
    target.llTrack = null;
    target.tvNoDataArtist = null;
    target.tvNoDataAlbum = null;
    target.tvNoDataTrack = null;
    target.titleArtist = null;
    target.titleArtistMore = null;
    target.titleAlbum = null;
    target.titleAlbumMore = null;
    target.titleTrack = null;
    target.titleTrackMore = null;
    target.acTxt = null;
    this.target = null;
  }
}
