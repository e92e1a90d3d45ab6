/*
 * Second step of a phone check: it shows the number it received, enables Confirm once a non-blank
 * code is typed, and sends the trimmed code to a VerifyPresenter. The presenter reports back
 * through showProgressBeforeVerify and cancelProgressAfterVerify. On success, completeLogin stores
 * the token, marks the profile's phone as verified and restarts push registration, and then the
 * "from" argument decides where the user goes next. FragmentUpdateMobile fills the arguments
 * (mobile, TOKEN, authenticationModel, from), and FragmentMobileVerification_ViewBinding wires the
 * click methods, because the @OnClick annotations here name no ids.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfile;
import com.dorrovik.ritmo.notification.RegistrationIntentService;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo_core.flow.user.UserDataView;
import com.dorrovik.ritmo_core.flow.verify.VerifyPresenter;
import com.dorrovik.ritmo_core.flow.verify.VerifyView;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import unnamed.FlagHolder;
import unnamed.UserProfile;

public class FragmentMobileVerification extends TitledFragment implements UserDataView, VerifyView {

    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.txtEnteredPhoneNumber)
    TextView txtEnteredPhoneNumber;
    @BindView(R.id.rlLogout)
    ViewGroup rlLogout;
    @BindView(R.id.prgRegister)
    ProgressBar prgRegister;

    /**
     * Set to the host activity in onCreateView, and used for toasts, intents, presenters and
     * AppManager storage, so every handler needs onCreateView to have run first.
     */
    private Context context;


    public FragmentMobileVerification() {
        setTitle("register");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the host's toolbar only when the host layout has one; a host without R.id.toolbar
        // is left as it is.
        if (getActivity().findViewById(R.id.toolbar) != null)
            getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        context = getActivity();
        View parent = inflater.inflate(R.layout.frg_mobile_confirmation, container, false);
        // Binding has to happen before updatePhoneLabel and the listener setup, because both use
        // the bound fields.
        ButterKnife.bind(this, parent);
        updatePhoneLabel();
        edtCode.setHint(getString(R.string.confirmation_code));
        AppManager.addFontToTextView((ViewGroup) parent);
        // Confirm is only re-evaluated after the first edit, so until then it keeps whatever
        // enabled state the layout gives it.
        edtCode.addTextChangedListener(new CodeTextWatcher(edtCode));
        rlLogout.setVisibility(View.VISIBLE);
        return parent;
    }

    private void updatePhoneLabel() {
        txtEnteredPhoneNumber.setText(String.format(getString(R.string.enter_your_mobile_confirmation_code), getMobile()));
    }

    private String getEnteredCode() {
        // Trimming makes a code of only spaces count as empty, for example "  " becomes "", which
        // keeps Confirm disabled.
        return edtCode.getText().toString().trim();
    }

    private boolean isCodeEntered() {
        return !getEnteredCode().isEmpty();
    }

    private void updateConfirmButton() {
        btnConfirm.setEnabled(isCodeEntered());
    }

    /**
     * FragmentUpdateMobile reads this token from AppManager when its update succeeds and passes it
     * here.
     */
    private String getToken() {
        return getArguments().getString("TOKEN");
    }


    public String getMobile() {
        return getArguments().getString("mobile");
    }

    @OnClick
    public void back() {
        getActivity().onBackPressed();
    }

    @OnClick
    public void register() {
        Utils.hideKeyboard(context, btnConfirm);
        // A new presenter is built on each click and bound to this view, so its callbacks come
        // back to showProgressBeforeVerify and cancelProgressAfterVerify.
        VerifyPresenter verifyPresenter = new VerifyPresenter(new MainModelLayer(context), this);
        verifyPresenter.verify(getEnteredCode());
    }

    private String getSource() {
        return getArguments().getString("from");
    }

    @OnClick
    public void logout() {
        AppManager.logout(getActivity());
        Intent i = new Intent(context, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        getActivity().finish();
    }

    private UserInfoModel getAuthModel() {
        // The cast assumes the Serializable that FragmentUpdateMobile put under this key is a
        // UserInfoModel.
        return (UserInfoModel) getArguments().getSerializable("authenticationModel");
    }

    @Override
    public void showProgressBeforeVerify() {
        btnConfirm.setVisibility(View.INVISIBLE);
        prgRegister.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelProgressAfterVerify(boolean success) {
        // The button comes back before the branch, so a failed attempt leaves the form usable for
        // another try.
        prgRegister.setVisibility(View.INVISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);
        if (success) {
            // completeLogin runs before any navigation, so the token and profile are already saved
            // when the next screen or subscriber reads them.
            completeLogin(getAuthModel());
            if (getSource() != null && getSource().equals("fromSplashActivity")) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);
                getActivity().finish();
            } else if (getSource() != null && getSource().equals("fromMainActivity")) {
                // Both events go to the default EventBus; what they cause depends on their
                // subscribers.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(true));
                org.greenrobot.eventbus.EventBus.getDefault().post(new FragmentProfile());
            } else if (getSource() != null && (getSource().equals("fromPlayList") ||
                    getSource().equals("fromPayment"))) {
                getActivity().onBackPressed();
                getActivity().onBackPressed();
                getActivity().onBackPressed();
                // The flag is posted only after the three back presses have been issued on the
                // host activity.
                org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(true));
            }
        } else {
            Toast.makeText(context, getString(R.string.err_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadedUserData(boolean b, AuthModel m) throws Exception {
        // Only a failed load gives feedback; a successful load is ignored here.
        if (!b)
            Toast.makeText(context, getString(R.string.err_try_again), Toast.LENGTH_SHORT).show();
    }

    private void completeLogin(UserInfoModel userInfoModel) {
        AnalyticsTracker.getInstance(context).sendEvent("User", "Login");
        AppManager.saveToken(context, getToken());
        // The model is changed before it is wrapped, so the saved UserProfile carries the verified
        // flag and the number from the arguments.
        userInfoModel.setIs_phone_verified(true);
        userInfoModel.setMob_number(getMobile());
        UserProfile u = new UserProfile(userInfoModel);
        AppManager.saveProfile(context, u);
        // Clearing the cache after saving the new login keeps later requests from reusing
        // responses cached under the earlier session.
        CacheProvider.getInstance(new MainModelLayer(context)).clearCache();


        Intent intent = new Intent(context, RegistrationIntentService.class);
        // The action FROM_LOGIN tells RegistrationIntentService that it was started by a login.
        intent.setAction("FROM_LOGIN");
        context.startService(intent);
    }

    @Override
    public void onNoLogin() throws Exception {

    }

    /**
     * Keeps Confirm's enabled state in step with the code field as the user types.
     */
    public class CodeTextWatcher implements TextWatcher {

        private View view;

        public CodeTextWatcher(View view) {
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
                case R.id.edtCode:
                    isCodeEntered();
                    break;
            }
            // Recomputes the enabled state from the current text after every change.
            updateConfirmButton();
        }
    }

    @Override
    public boolean isLogin() {
        return true;
    }
}
