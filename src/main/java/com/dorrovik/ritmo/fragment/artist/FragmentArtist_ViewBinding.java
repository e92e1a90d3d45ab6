package com.dorrovik.ritmo.fragment.artist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeFullArtist;

import unnamed.ViewFinder;

public class FragmentArtist_ViewBinding<T extends FragmentArtist> implements Unbinder {
  /**
   * target stays referenced for as long as this binding object is kept.
   */
  protected T target;

  public FragmentArtist_ViewBinding(T target, View source) {
    this.target = target;

    target.tvArtistName = ViewFinder.findViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvBioText = ViewFinder.findViewAsType(source, R.id.tvBio, "field 'tvBioText'", CustomTextView.class);
    target.tvFeat = ViewFinder.findViewAsType(source, R.id.tvFeat, "field 'tvFeat'", CustomTextView.class);
    target.imgAvatar = ViewFinder.findViewAsType(source, R.id.img, "field 'imgAvatar'", ImageView.class);
    target.btnPlay = ViewFinder.findViewAsType(source, R.id.play, "field 'btnPlay'", CustomTextView.class);
    target.tvBack = ViewFinder.findViewAsType(source, R.id.tvBack, "field 'tvBack'", CustomTextView.class);
    target.llShare = ViewFinder.findViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.imgCover = ViewFinder.findViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.llTracks = ViewFinder.findViewAsType(source, R.id.llTracks, "field 'llTracks'", LinearLayout.class);
    target.tvSameArtistsText = ViewFinder.findViewAsType(source, R.id.tvSameArtistsText, "field 'tvSameArtistsText'", CustomTextView.class);
    target.llFeat = ViewFinder.findViewAsType(source, R.id.llFeat, "field 'llFeat'", LinearLayout.class);
    target.llPlay = ViewFinder.findViewAsType(source, R.id.llPlay, "field 'llPlay'", LinearLayout.class);
    target.like = ViewFinder.findViewAsType(source, R.id.like, "field 'like'", LikeFullArtist.class);
    // Unlike the other fields, rvAlbums is looked up with findRequiredView.
    target.rvAlbums = ViewFinder.findRequiredView(source, R.id.rvAlbums, "field 'rvAlbums'", RecyclerView.class);
  }
}
