/*
 * Connects FragmentUpdateMobile's fields to the inflated layout and wires btnSend to register()
 * and rlLogout to logout(), using debounced listeners that ignore quick repeat taps. The
 * constructor sets the fields and listeners. unbind nulls them, drops the listeners, and throws if
 * called again once target has been cleared.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentUpdateMobile_ViewBinding<T extends FragmentUpdateMobile> implements Unbinder {
    protected T target;

    private View btnSendView;
    private View rlLogoutView;

    public FragmentUpdateMobile_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw, naming the field, when the id is missing or has the wrong type.
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'register'");
        target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        // An optional lookup leaves prgRegister null when the layout lacks the view, instead of
        // throwing like the required lookups do.
        target.prgRegister = Utils.findOptionalViewAsType(source, R.id.prgRegister, "field 'prgRegister'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.rlLogout, "field 'rlLogout' and method 'logout'");
        target.rlLogout = Utils.castView(view, R.id.rlLogout, "field 'rlLogout'", ViewGroup.class);
        rlLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the second call would find the stored views
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtMobile = null;
        target.btnSend = null;
        target.prgRegister = null;
        target.rlLogout = null;

        // Removing the listeners means the views no longer keep the fragment reachable through
        // their handlers.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        rlLogoutView.setOnClickListener(null);
        rlLogoutView = null;

        this.target = null;
    }
}
