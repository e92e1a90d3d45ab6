/*
 * Connects FragmentProfile to its inflated layout. The constructor assigns five typed view fields
 * and wires four rows to the fragment's click methods, each through a DebouncingOnClickListener.
 * The clickable views are kept in fields so that unbind can remove their listeners. unbind then
 * drops every reference, and a second call throws IllegalStateException because target is already
 * null.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentProfile_ViewBinding<T extends FragmentProfile> implements Unbinder {
  protected T target;

  /**
   * This and the next three view fields are kept only so unbind can clear the listeners on the
   * rows.
   */
  private View txtEditView;

  private View rlSupportView;

  private View rlAboutAppView;

  private View rlLogoutView;

  public FragmentProfile_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.rlTransactions = Utils.findRequiredViewAsType(source, R.id.rlTransactions, "field 'rlTransactions'", RelativeLayout.class);
    target.rlProfileWallet = Utils.findRequiredViewAsType(source, R.id.rlProfileWallet, "field 'rlProfileWallet'", RelativeLayout.class);
    target.txtActivateSuperUser = Utils.findRequiredViewAsType(source, R.id.txtActivateSuperUser, "field 'txtActivateSuperUser'", TextView.class);
    // The required lookup throws, naming the method in its message, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.txtEdit, "method 'loadEditProfile'");
    txtEditView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap posts one fragment instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loadEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSupport, "method 'loadSupport'");
    rlSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loadSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutApp, "method 'loadAboutApp'");
    rlAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loadAboutApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLogout, "method 'logout'");
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtUsername = null;
    target.txtBalance = null;
    target.rlTransactions = null;
    target.rlProfileWallet = null;
    target.txtActivateSuperUser = null;

    // Listeners are cleared before the references are dropped, so the rows no longer call into the
    // fragment after unbind.
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    rlSupportView.setOnClickListener(null);
    rlSupportView = null;
    rlAboutAppView.setOnClickListener(null);
    rlAboutAppView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;

    this.target = null;
  }
}
