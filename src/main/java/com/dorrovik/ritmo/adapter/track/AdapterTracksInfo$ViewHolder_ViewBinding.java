/*
 * Binds the tvName TextView of an AdapterTracksInfo.ViewHolder: the constructor looks it up in the
 * source view and remembers the holder, and unbind later clears both references.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.Utils;

public class AdapterTracksInfo$ViewHolder_ViewBinding<T extends AdapterTracksInfo.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterTracksInfo$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
