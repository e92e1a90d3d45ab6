/*
 * First screen of the login flow: the user enters an e-mail address or mobile number, and a tap on
 * the login button classifies it and opens either the e-mail password screen or the phone login
 * screen. Other links open registration or password recovery. Each screen it opens is pushed on
 * the current tab's stack in MainActivity and added to the container with a back-stack entry under
 * a matching tag. The typed text passes through convertPersianDigits both before it is validated
 * and before it is forwarded.
 */
package com.dorrovik.ritmo.fragment.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.message.drawer.MessageDrawerState;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.Utils;

import org.greenrobot.eventbus.EventBus;

import unnamed.RegisterFragment;

public class FragmentLogin extends TitledFragment {

    /**
     * Set by validateLogin on success and read by showLoginFragment. It keeps its last value when
     * validation fails.
     */
    private LoginMethod loginMethod;
    private MainActivity mainActivity;
    private EditText userNameField;
    private TextView loginButton;
    private TextView forgotPasswordText;
    private TextView registerText;

    private void showRecoverPassword() {
        FragmentRecoverPassword fragmentRecoverPassword = new FragmentRecoverPassword();
        // Pushed on the per-tab stack and added to the fragment back stack under one tag. Every
        // screen opened from here uses these same two steps.
        mainActivity.tabStacks.get(mainActivity.currentTab).push(fragmentRecoverPassword);

        mainActivity.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragmentRecoverPassword, "FRAGMENT_RECOVER_PASSWORD")
                .addToBackStack("FRAGMENT_RECOVER_PASSWORD")
                .commit();
    }

    private void showRegister() {
        RegisterFragment fragmentRegister = new RegisterFragment();
        mainActivity.tabStacks.get(mainActivity.currentTab).push(fragmentRegister);

        mainActivity.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragmentRegister, "FRAGMENT_REGISTER")
                .addToBackStack("FRAGMENT_REGISTER")
                .commit();
    }

    private void bindViews(View view) {
        userNameField = view.findViewById(R.id.edtUserName);
        loginButton = view.findViewById(R.id.txtLogin);
        forgotPasswordText = view.findViewById(R.id.txtForgotPassword);
        registerText = view.findViewById(R.id.txtRegister);
    }

    /**
     * Opens the screen that matches loginMethod and passes the typed user name on; if loginMethod
     * is still null, nothing opens. The phone screen also gets the fixed arguments false, an empty
     * string and false.
     */
    private void showLoginFragment(String userName) {
        if (loginMethod == LoginMethod.EMAIL) {
            FragmentLoginPassword loginPasswordFragment = FragmentLoginPassword.newInstance(userName);

            mainActivity.tabStacks.get(mainActivity.currentTab).push(loginPasswordFragment);

            mainActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, loginPasswordFragment, "FRAGMENT_LOGIN_EMAIL")
                    .addToBackStack("FRAGMENT_LOGIN_EMAIL")
                    .commit();
        } else if (loginMethod == LoginMethod.PHONE_NUMBER) {
            LoginWithPhoneFragment loginWithPhoneFragment = LoginWithPhoneFragment.newInstance(userName, false, "", false);

            mainActivity.tabStacks.get(mainActivity.currentTab).push(loginWithPhoneFragment);

            mainActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, loginWithPhoneFragment, "FRAGMENT_LOGIN_WITH_PHONE_NUMBER")
                    .addToBackStack("FRAGMENT_LOGIN_WITH_PHONE_NUMBER")
                    .commit();
        }
    }

    // Accepts an e-mail address or a mobile number in one of the supported prefix formats
    private boolean validateLogin(String userName) {
        boolean valid = true;
        // The 5-character minimum is tested on the raw field text, while the format checks below
        // use the converted userName parameter.
        if (userNameField.getText() == null || userNameField.getText().toString().length() < 5) {
            userNameField.setError(getString(R.string.error_enter_phone_number_or_email));
            userNameField.requestFocus();
            valid = false;
        } else if (android.util.Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
            loginMethod = LoginMethod.EMAIL;
        } else if (userName.length() == 10 && userName.startsWith("9")) {
            loginMethod = LoginMethod.PHONE_NUMBER;
        } else if (userName.length() == 11 && userName.startsWith("09")) {
            loginMethod = LoginMethod.PHONE_NUMBER;
        } else if (userName.length() == 12 && userName.startsWith("98")) {
            loginMethod = LoginMethod.PHONE_NUMBER;
        } else if (userName.length() == 13 && userName.startsWith("+98")) {
            loginMethod = LoginMethod.PHONE_NUMBER;
        } else {
            userNameField.setError(getString(R.string.error_invalid_phone_number));
            userNameField.requestFocus();
            valid = false;
        }
        return valid;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_login, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be hosted by MainActivity; any other host throws ClassCastException on
        // this cast.
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("FRAGMENT_LOGIN");
        // Posts an UNLOCK drawer state on the default EventBus each time the fragment is created.
        EventBus.getDefault().post(new MessageDrawerState(MessageDrawerState.DrawerState.UNLOCK));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is converted twice, once for validation and once for the screen
                // that opens, so both see the same digits.
                if (validateLogin(com.dorrovik.ritmo.utils.common.AppManager.convertPersianDigits(userNameField.getText().toString()))) {
                    Utils.hideKeyboard(mainActivity, userNameField);
                    showLoginFragment(com.dorrovik.ritmo.utils.common.AppManager.convertPersianDigits(userNameField.getText().toString()));
                } else {
                    // On failure this replaces whatever message validateLogin set with the generic
                    // invalid-user-name error.
                    userNameField.setError(getString(R.string.error_enter_valid_user_name));
                }
            }
        });

        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRegister();
            }
        });

        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecoverPassword();
            }
        });
    }

    /**
     * Local to this class. FragmentRecoverPassword declares its own enum with the same constants.
     */
    enum LoginMethod {
        EMAIL,
        PHONE_NUMBER
    }
}
