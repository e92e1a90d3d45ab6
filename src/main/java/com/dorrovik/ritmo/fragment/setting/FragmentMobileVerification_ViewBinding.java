/*
 * Connects FragmentMobileVerification's fields to views in the inflated layout and wires three
 * clicks: btnConfirm to register(), rlLogout to logout() and txtWrongPhoneNumber to back(). The
 * constructor sets the fields and listeners. unbind clears the fields, the listeners and the
 * stored views, and it can run only once, because a second call finds target null and throws.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentMobileVerification_ViewBinding<T extends FragmentMobileVerification> implements Unbinder {
    protected T target;

    private View wrongPhoneView;
    private View btnConfirmView;
    private View rlLogoutView;

    public FragmentMobileVerification_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, if the id is missing from the layout or has
        // the wrong type.
        target.txtEnteredPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtEnteredPhoneNumber, "field 'txtEnteredPhoneNumber'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'register'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        // The view is kept so that unbind can remove its listener.
        btnConfirmView = view;
        // The debouncing listener ignores a quick repeat tap, so one burst of taps calls register
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        target.prgRegister = Utils.findRequiredViewAsType(source, R.id.prgRegister, "field 'prgRegister'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.rlLogout, "field 'rlLogout' and method 'logout'");
        target.rlLogout = Utils.castView(view, R.id.rlLogout, "field 'rlLogout'", ViewGroup.class);
        rlLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        // This view is bound only for its click handler and is not stored in any fragment field.
        wrongPhoneView = Utils.findRequiredView(source, R.id.txtWrongPhoneNumber, "method 'back'");
        wrongPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    public void unbind() {
        T target = this.target;
        // This guard makes a second unbind fail loudly instead of dereferencing the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtEnteredPhoneNumber = null;
        target.edtCode = null;
        target.btnConfirm = null;
        target.prgRegister = null;
        target.rlLogout = null;

        // Removing the listeners stops the views from holding the fragment through their anonymous
        // handlers.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        rlLogoutView.setOnClickListener(null);
        rlLogoutView = null;
        wrongPhoneView.setOnClickListener(null);
        wrongPhoneView = null;

        this.target = null;
    }
}
