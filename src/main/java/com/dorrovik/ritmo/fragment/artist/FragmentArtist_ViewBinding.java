/*
 * Wires the views of an inflated artist layout into a FragmentArtist's fields and later clears
 * them again. The constructor looks up each view in source by its resource id and assigns it with
 * the expected type. unbind nulls the same fourteen fields and drops the target, and it may be
 * called only once.
 */
package com.dorrovik.ritmo.fragment.artist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeFullArtist;

import butterknife.internal.Utils;

public class FragmentArtist_ViewBinding<T extends FragmentArtist> implements Unbinder {
  protected T target;

  /**
   * ButterKnife fails the lookup if an id is absent or the view has another type, and the quoted
   * field name identifies which binding failed. Several field names differ from their ids; for
   * example, tvBioText is R.id.tvBio, imgAvatar is R.id.img and btnPlay is R.id.play.
   */
  public FragmentArtist_ViewBinding(T target, View source) {
    this.target = target;

    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvBioText = Utils.findRequiredViewAsType(source, R.id.tvBio, "field 'tvBioText'", CustomTextView.class);
    target.tvFeat = Utils.findRequiredViewAsType(source, R.id.tvFeat, "field 'tvFeat'", CustomTextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgAvatar'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'btnPlay'", CustomTextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", CustomTextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.llTracks = Utils.findRequiredViewAsType(source, R.id.llTracks, "field 'llTracks'", LinearLayout.class);
    target.tvSameArtistsText = Utils.findRequiredViewAsType(source, R.id.tvSameArtistsText, "field 'tvSameArtistsText'", CustomTextView.class);
    target.llFeat = Utils.findRequiredViewAsType(source, R.id.llFeat, "field 'llFeat'", LinearLayout.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.llPlay, "field 'llPlay'", LinearLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeFullArtist.class);
    target.rvAlbums = Utils.findRequiredViewAsType(source, R.id.rvAlbums, "field 'rvAlbums'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvArtistName = null;
    target.tvBioText = null;
    target.tvFeat = null;
    target.imgAvatar = null;
    target.btnPlay = null;
    target.tvBack = null;
    target.llShare = null;
    target.imgCover = null;
    target.llTracks = null;
    target.tvSameArtistsText = null;
    target.llFeat = null;
    target.llPlay = null;
    target.like = null;
    target.rvAlbums = null;
    // Clearing the reference marks the bindings as cleared for the check at the top of unbind.
    this.target = null;
  }
}
