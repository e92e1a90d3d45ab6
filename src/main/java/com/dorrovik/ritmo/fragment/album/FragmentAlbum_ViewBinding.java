package com.dorrovik.ritmo.fragment.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;
import com.dorrovik.ritmo.utils.widgets.common.LikeFullAlbum;
import com.dorrovik.ritmo.utils.widgets.common.More;

import unnamed.ClickCallback;
import unnamed.ViewFinder;

/**
 * Assigns FragmentAlbum's view fields and wires its two click handlers from the given root view.
 * Every id used here must exist in that layout.
 */
public class FragmentAlbum_ViewBinding<T extends FragmentAlbum> implements Unbinder {
  protected T target;

  /**
   * References to the views that received click listeners.
   */
  private View addToPlayListView;

  private View shareView;

  public FragmentAlbum_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id and casts the view to the field's declared type. The quoted text
    // names the field in error messages.
    target.more = ViewFinder.findViewAsType(source, R.id.more, "field 'more'", More.class);
    target.llSimilarAlbums = ViewFinder.findViewAsType(source, R.id.llSimilarAlbums, "field 'llSimilarAlbums'", LinearLayout.class);
    target.like = ViewFinder.findViewAsType(source, R.id.like, "field 'like'", LikeFullAlbum.class);
    target.titleOtherAlbums = ViewFinder.findViewAsType(source, R.id.titleOtherAlbums, "field 'titleOtherAlbums'", CustomTextView.class);
    target.titleSimilarAlbums = ViewFinder.findViewAsType(source, R.id.titleSimilarAlbums, "field 'titleSimilarAlbums'", CustomTextView.class);
    target.llOtherAlbums = ViewFinder.findViewAsType(source, R.id.llOtherAlbums, "field 'llOtherAlbums'", LinearLayout.class);
    target.tvArtistName = ViewFinder.findViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.mListView = ViewFinder.findViewAsType(source, R.id.scMain, "field 'mListView'", ScrollView.class);
    target.container = ViewFinder.findViewAsType(source, R.id.layout_container, "field 'container'", FrameLayout.class);
    target.tvAlbumName = ViewFinder.findViewAsType(source, R.id.tvAlbumName, "field 'tvAlbumName'", ExpandableTextView.class);
    target.tvBack = ViewFinder.findViewAsType(source, R.id.tvBack, "field 'tvBack'", CustomTextView.class);
    target.imgCover = ViewFinder.findViewAsType(source, R.id.img, "field 'imgCover'", ImageView.class);
    target.imgBg = ViewFinder.findViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.btnPlay = ViewFinder.findViewAsType(source, R.id.play, "field 'btnPlay'", CustomTextView.class);
    target.ll = ViewFinder.findViewAsType(source, R.id.llTracks, "field 'll'", LinearLayout.class);
    target.linearBuy = ViewFinder.findViewAsType(source, R.id.linearBuy, "field 'linearBuy'", LinearLayout.class);
    target.txtPrice = ViewFinder.findViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    // The R.id.share view calls target.share().
    view = ViewFinder.findView(source, R.id.share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void onClicked(View v) {
        target.share();
      }
    });
    // The R.id.addToPlayList view calls target.addToPlayList().
    view = ViewFinder.findView(source, R.id.addToPlayList, "method 'addToPlayList'");
    addToPlayListView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void onClicked(View v) {
        target.addToPlayList();
      }
    });
  }
}
