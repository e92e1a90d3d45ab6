/*
 * Binds a mood row's ViewHolder fields to the image view and the expandable text view found in
 * that row, and clears them again on unbind so the holder stops pointing at the row's views.
 */
package com.dorrovik.ritmo.adapter.mood;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterMoodList$ViewHolder_ViewBinding<T extends AdapterMoodList.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterMoodList$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, and the quoted field name appears in that error.
    target.imgMood = Utils.findRequiredViewAsType(source, R.id.imgMood, "field 'imgMood'", ImageView.class);
    target.tvMood = Utils.findRequiredViewAsType(source, R.id.tvMood, "field 'tvMood'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and returns without doing anything.
    if (target == null) {
      return;
    }
    target.imgMood = null;
    target.tvMood = null;
    this.target = null;
  }
}
