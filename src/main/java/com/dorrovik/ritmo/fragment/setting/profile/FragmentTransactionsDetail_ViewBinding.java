/*
 * Generated ButterKnife binding: it finds the rlViewAlbum row in the inflated view and forwards
 * its clicks to showAlbum through a debouncing listener. unbind detaches the listener and drops
 * both references.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentTransactionsDetail_ViewBinding<T extends FragmentTransactionsDetail> implements Unbinder {
  protected T target;

  private View viewAlbumLayout;

  public FragmentTransactionsDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlViewAlbum, "method 'showAlbum'");
    viewAlbumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlbum();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewAlbumLayout.setOnClickListener(null);
    viewAlbumLayout = null;
    this.target = null;
  }
}
