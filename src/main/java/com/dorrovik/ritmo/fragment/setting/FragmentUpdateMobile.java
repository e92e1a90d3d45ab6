/*
 * First step of changing the phone number. The user types a number, and Send is enabled only while
 * that number is non-empty and passes TelephonyUtils.isValidMobileNumber. A click sends it to the
 * UpdateProfilePresenter built in onCreateView, which reports back through
 * showProgressBeforeUpdate and cancelProgressAfterUpdate. On success the fragment builds a
 * FragmentMobileVerification carrying the source, the typed number, the stored token and the
 * returned UserInfoModel. Logout clears the session through AppManager and restarts MainActivity.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.TelephonyUtils;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo_core.flow.updateprofile.UpdateProfile;
import com.dorrovik.ritmo_core.flow.updateprofile.UpdateProfilePresenter;
import com.dorrovik.ritmo_core.flow.updateprofile.UpdateProfileView;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;

public class FragmentUpdateMobile extends TitledFragment implements UpdateProfileView {
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.prgRegister)
    ProgressBar prgRegister;
    @BindView(R.id.rlLogout)
    ViewGroup rlLogout;
    private Context context;
    /**
     * Created in onCreateView, so register depends on the view having been created first.
     */
    private UpdateProfile updateProfile;

    public FragmentUpdateMobile() {
        setTitle("register");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity().findViewById(R.id.toolbar) != null)
            getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        context = getActivity();
        View parent = inflater.inflate(R.layout.frg_login_mobile, container, false);
        ButterKnife.bind(this, parent);
        updateProfile = new UpdateProfilePresenter(new MainModelLayer(context), this);
        AppManager.addFontToTextView((ViewGroup) parent);
        edtMobile.addTextChangedListener(new MobileTextWatcher(edtMobile));
        rlLogout.setVisibility(View.VISIBLE);
        return parent;
    }

    private void updateSendButton() {
        btnSend.setEnabled(isMobileValid());
    }

    private boolean isMobileValid() {
        try {
            // The empty check short-circuits, so the validator is never called with "".
            return !getMobile().isEmpty() && TelephonyUtils.isValidMobileNumber(getMobile());
        } catch (Exception ex) {
            // Any exception from validation counts as invalid, which keeps Send disabled instead
            // of crashing the watcher.
            return false;
        }
    }


    private String getSource() {
        // Whoever opened this fragment supplies the source, and it is passed on unchanged to the
        // verification step.
        return getArguments().getString("from");
    }

    private String getMobile() {
        return edtMobile.getText().toString().trim();
    }

    private String getToken() {
        // The token is read from AppManager when the update succeeds and is passed on under the
        // key TOKEN.
        return AppManager.getToken(context);
    }

    @OnClick
    public void register() {
        Utils.hideKeyboard(context, btnSend);
        updateProfile.updatePhoneNumber(getMobile());
    }

    @OnClick
    public void logout() {
        AppManager.logout(getActivity());
        Intent i = new Intent(context, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity, SINGLE_TOP reuses that
        // instance, and NEW_TASK lets it start from this context. finish() then closes the current
        // host.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public void showProgressBeforeUpdate() {
        btnSend.setVisibility(View.INVISIBLE);
        prgRegister.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelProgressAfterUpdate(boolean success, UserInfoModel authenticationModel, String msg) {
        // The button comes back before the branch, so after a failure the user can send again.
        btnSend.setVisibility(View.VISIBLE);
        prgRegister.setVisibility(View.INVISIBLE);
        if (success) {
            FragmentMobileVerification fragmentMobileVerification = new FragmentMobileVerification();
            Bundle bundle = new Bundle();
            bundle.putString("from", getSource());
            // The number is read from the field when the response arrives, so the text in the
            // field at that moment is what gets verified.
            bundle.putString("mobile", getMobile());
            bundle.putString("TOKEN", getToken());
            bundle.putSerializable("authenticationModel", authenticationModel);
            fragmentMobileVerification.setArguments(bundle);
            // For main, playlist and payment sources, the new fragment is handed to
            // EventBus.getDefault().post. For the splash source, it is added to
            // rlAuthenticationLayout through the getSupportFragmentManager() chain. A null or other source does
            // nothing after success.
            if (getSource() != null && (getSource().equals("fromMainActivity") || getSource().equals("fromPlayList") ||
                    getSource().equals("fromPayment"))) {
                org.greenrobot.eventbus.EventBus.getDefault().post(fragmentMobileVerification);
            } else if (getSource() != null && getSource().equals("fromSplashActivity")) {
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.rlAuthenticationLayout, fragmentMobileVerification)
                        .addToBackStack((String) null).commit();
            }

        } else {
            // The server message is appended right after the generic error text; if msg is null,
            // the string "null" is appended.
            Toast.makeText(context, getString(R.string.err_try_again) + msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps Send's enabled state in step with the validity of the number as the user types.
     */
    public class MobileTextWatcher implements TextWatcher {

        private View view;

        public MobileTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (view.getId()) {
                case R.id.edtMobile:
                    isMobileValid();
                    break;
            }
            updateSendButton();
        }
    }
}
