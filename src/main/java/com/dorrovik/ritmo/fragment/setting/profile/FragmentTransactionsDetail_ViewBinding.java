package com.dorrovik.ritmo.fragment.setting.profile;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import unnamed.ClickCallback;
import unnamed.ViewFinder;

public class FragmentTransactionsDetail_ViewBinding<T extends FragmentTransactionsDetail> implements Unbinder {
  protected T target;

  private View viewAlbumLayout;

  public FragmentTransactionsDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.rlViewAlbum, "method 'showAlbum'");
    viewAlbumLayout = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.showAlbum();
      }
    });
  }

}
