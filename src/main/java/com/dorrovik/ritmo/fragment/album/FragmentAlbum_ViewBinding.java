/*
 * Connects FragmentAlbum's annotated fields and its two click methods to the views of an inflated
 * layout. The constructor looks up each id in source and assigns it to the matching field, then
 * wires share and addToPlayList to debounced click listeners. unbind undoes all of this and may
 * run only once; a second call throws IllegalStateException.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentAlbum_ViewBinding<T extends FragmentAlbum> implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View addToPlayListView;

  private View shareView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the quoted
   * description names the field or method in that error. Binding therefore needs a layout with
   * every listed id, as frg_album is inflated before FragmentAlbum calls bind.
   */
  public FragmentAlbum_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", More.class);
    target.llSimilarAlbums = Utils.findRequiredViewAsType(source, R.id.llSimilarAlbums, "field 'llSimilarAlbums'", LinearLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeFullAlbum.class);
    target.titleOtherAlbums = Utils.findRequiredViewAsType(source, R.id.titleOtherAlbums, "field 'titleOtherAlbums'", CustomTextView.class);
    target.titleSimilarAlbums = Utils.findRequiredViewAsType(source, R.id.titleSimilarAlbums, "field 'titleSimilarAlbums'", CustomTextView.class);
    target.llOtherAlbums = Utils.findRequiredViewAsType(source, R.id.llOtherAlbums, "field 'llOtherAlbums'", LinearLayout.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.scMain, "field 'mListView'", ScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'container'", FrameLayout.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tvAlbumName, "field 'tvAlbumName'", ExpandableTextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", CustomTextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgCover'", ImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'btnPlay'", CustomTextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.llTracks, "field 'll'", LinearLayout.class);
    target.linearBuy = Utils.findRequiredViewAsType(source, R.id.linearBuy, "field 'linearBuy'", LinearLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a fast
    // double tap calls share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToPlayList, "method 'addToPlayList'");
    addToPlayListView = view;
    // Same debouncing as share, so one tap opens at most one loading dialog and one playlist
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToPlayList();
      }
    });
  }

  /**
   * Nulls every bound field and removes both click listeners. After this, fragment code that reads
   * a view field gets null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.more = null;
    target.llSimilarAlbums = null;
    target.like = null;
    target.titleOtherAlbums = null;
    target.titleSimilarAlbums = null;
    target.llOtherAlbums = null;
    target.tvArtistName = null;
    target.mListView = null;
    target.container = null;
    target.tvAlbumName = null;
    target.tvBack = null;
    target.imgCover = null;
    target.imgBg = null;
    target.btnPlay = null;
    target.ll = null;
    target.linearBuy = null;
    target.txtPrice = null;
    addToPlayListView.setOnClickListener(null);
    addToPlayListView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    this.target = null;
  }
}
