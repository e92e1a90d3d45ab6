/*
 * Final step of password recovery: the user types the code they received and a new password twice,
 * and a tap on the title text validates the input and posts code, token and password to the reset
 * endpoint. State and token arrive as arguments from newInstance and are read in onCreate; the
 * state then picks the description text in onViewCreated. A successful reply logs the user in by
 * storing the returned token and profile, clearing the cache and starting the registration
 * service, then either returns to the app when the phone is verified or opens phone verification.
 * Server errors show the reply's detail text in a dialog.
 */
package com.dorrovik.ritmo.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.dialog.LoadingDialog;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogText;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfile;
import com.dorrovik.ritmo.notification.RegistrationIntentService;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.ErrorModelDetail;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FlagHolder;
import unnamed.UserProfile;

public class FragmentChangePassword extends TitledFragment {

    /**
     * Host activity, set in onAttach. It is used for dialogs, requests, the per-tab fragment
     * stacks and the fragment manager.
     */
    private MainActivity mainActivity;
    private EditText codeField;
    private EditText passwordField;
    private EditText repeatPasswordField;
    private TextView titleText;
    /**
     * STATE argument: "EMAIL" in any letter case selects the e-mail description, and any other
     * value selects the phone one. FragmentRecoverPassword passes EMAIL or PHONE_NUMBER here.
     */
    private String state;
    /**
     * TOKEN argument from the recovery reply, sent back in the reset request body next to the
     * typed code.
     */
    private String token;

    /**
     * Checks run in order and stop at the first failure, which gets an error on its field and the
     * focus, so only one error shows at a time. The last step hands the rule check to
     * isPasswordValid and reports it in a dialog rather than on a field. Returns true only when
     * every step passes.
     */
    private boolean validateInputs() {
        boolean valid = false;
        if (codeField.getText() == null || codeField.getText().toString().equals("")) {
            codeField.setError(getString(R.string.error_enter_code));
            codeField.requestFocus();
        } else if (passwordField.getText() == null || passwordField.getText().toString().equals("")) {
            passwordField.setError(getString(R.string.error_enter_passsword));
            passwordField.requestFocus();
        } else if (codeField.getText() == null || codeField.getText().length() <= 0) {
            codeField.setError(getString(R.string.error_password_min_char));
            codeField.requestFocus();
        } else if (repeatPasswordField.getText() == null || passwordField.getText().toString().length() <= 7) {
            passwordField.setError(getString(R.string.error_password_min_char));
            passwordField.requestFocus();
        } else if (repeatPasswordField.getText() == null || !repeatPasswordField.getText().toString().equals(passwordField.getText().toString())) {
            repeatPasswordField.setError(getString(R.string.error_passwords_are_not_the_same));
            repeatPasswordField.requestFocus();
        } else if (!isPasswordValid()) {
            new DialogText(mainActivity, getString(R.string.error_passwords_dont_obey_rules), null).show();
            repeatPasswordField.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    // At least 8 characters with an upper-case letter, a lower-case letter, a digit and a special character
    private boolean isPasswordValid() {
        Pattern pattern;
        Matcher matcher;

        // Each (?=...) lookahead needs one character from its class somewhere in the text, and
        // .{8,} sets the length. "Abcdefg1!" matches, "abcdefg1!" fails for lack of an upper-case
        // letter, and "Abcdefgh1" fails because it has no character from #?!@$%^&*-.
        String PASSWORD_PATTERN = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$";

        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(passwordField.getText().toString());

        return matcher.matches();
    }

    /**
     * The STATE and TOKEN keys here are read back in onCreate(Bundle). Both spellings must match.
     */
    public static FragmentChangePassword newInstance(String state, String token) {
        FragmentChangePassword fragment = new FragmentChangePassword();
        fragment.setTitle("Change Password");
        Bundle args = new Bundle();
        args.putString("STATE", state);
        args.putString("TOKEN", token);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the JSON body, wires the request callbacks and sends the request; it is called only
     * after validateInputs passed. The one LoadingDialog is shown on start and dismissed in both
     * the error and the success path.
     */
    private void submitNewPassword() {
        LoadingDialog loadingDialog = new LoadingDialog(mainActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", codeField.getText().toString());
            jsonObject.put("token", token);
            jsonObject.put("password", passwordField.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest<AuthModel> apiRequest = new ApiRequest<AuthModel>(
                mainActivity,
                Request.Method.POST,
                ApiUrls.passwordResetUrl,
                new TypeToken<AuthModel>() {
                }.getType(),
                new OnRequestStateChange() {
                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onResponse(Object response) {
                        onSuccess((AuthModel) response);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Dismissed first so the loading dialog closes even when there is no body
                        // to parse.
                        loadingDialog.dismiss();
                        // With no HTTP response, such as on a connection failure, the error ends
                        // here and the user sees no message.
                        if (error.networkResponse == null || error.networkResponse.data == null) {
                            return;
                        }
                        // The body is decoded with the platform default charset and parsed for a
                        // detail field. Parse failures are printed and nothing is shown.
                        String json = new String(error.networkResponse.data);
                        try {
                            ErrorModelDetail errorModel = new Gson().fromJson(
                                    json,
                                    new TypeToken<ErrorModelDetail>() {
                                    }.getType()
                            );
                            if (errorModel != null && errorModel.detail != null && !errorModel.detail.equals("")){
                                new DialogText(mainActivity, errorModel.detail, null).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Both branches save the token and profile, clear the cache and start
                    // RegistrationIntentService with action FROM_LOGIN. Only the verified branch
                    // pops the login fragments, sends the analytics login event and posts
                    // FlagHolder(true); the other pushes VerifyPhoneFragment on the current tab
                    // instead. Any exception is printed and leaves the screens as they were at
                    // that point.
                    public void onSuccess(AuthModel response) {
                        loadingDialog.dismiss();
                        try {
                            if (response.is_phone_verified()) {
                                AppManager.popLoginFragments(mainActivity);
                                AnalyticsTracker.getInstance(mainActivity).sendEvent("User", "Login");
                                AppManager.saveToken(mainActivity, response.getToken());
                                UserProfile userProfile = new UserProfile(response);
                                AppManager.saveProfile(mainActivity, userProfile);
                                CacheProvider.getInstance(new MainModelLayer(mainActivity)).clearCache();
                                Intent intent = new Intent(mainActivity, RegistrationIntentService.class);
                                intent.setAction("FROM_LOGIN");
                                mainActivity.startService(intent);
                                EventBus.getDefault().post(new FlagHolder(true));

                                // When the flow runs on the profile tab, a new FragmentProfile is
                                // added there with the argument from=fromMainActivity.
                                if (mainActivity.currentTab == R.id.tab_profile) {
                                    FragmentProfile fragmentProfile = new FragmentProfile();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", "fromMainActivity");
                                    fragmentProfile.setArguments(bundle);
                                    mainActivity.addFragment(mainActivity.currentTab, fragmentProfile, false, true);
                                }
                            } else {
                                AppManager.saveToken(mainActivity, response.getToken());
                                UserProfile userProfile = new UserProfile(response);
                                AppManager.saveProfile(mainActivity, userProfile);
                                CacheProvider.getInstance(new MainModelLayer(mainActivity)).clearCache();
                                Intent intent = new Intent(mainActivity, RegistrationIntentService.class);
                                intent.setAction("FROM_LOGIN");
                                mainActivity.startService(intent);

                                VerifyPhoneFragment verifyPhoneFragment = new VerifyPhoneFragment();
                                // The fragment goes on the current tab's stack and on the fragment
                                // back stack under one tag, the same two steps the other login
                                // screens use to open a screen.
                                mainActivity.tabStacks.get(mainActivity.currentTab).push(verifyPhoneFragment);
                                mainActivity.getSupportFragmentManager()
                                        .beginTransaction()
                                        .add(R.id.container, verifyPhoneFragment, "FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER")
                                        .addToBackStack("FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER")
                                        .commit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        // The Authorization header is added only when a token is already stored. An empty stored
        // token sends the request without it.
        if (!com.dorrovik.ritmo.utils.common.AppManager.getToken(mainActivity).equals(""))
            apiRequest.addHeader("Authorization", "Bearer " + com.dorrovik.ritmo.utils.common.AppManager.getToken(mainActivity));
        apiRequest.setBody(jsonObject.toString());
        apiRequest.send();
    }

    private void bindViews(View view) {
        titleText = view.findViewById(R.id.txtLogin);
        codeField = view.findViewById(R.id.edtSentCode);
        passwordField = view.findViewById(R.id.edtNewCode);
        repeatPasswordField = view.findViewById(R.id.edtRepeatNewCode);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with no parent, so the view is returned detached.
        return inflater.inflate(R.layout.frg_change_password, null);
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
        // Missing keys default to an empty string, and without any arguments both fields stay
        // null.
        if (getArguments() != null) {
            state = getArguments().getString("STATE", "");
            token = getArguments().getString("TOKEN", "");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Hides the activity's shared toolbar while this screen is shown.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        if (state.equalsIgnoreCase("EMAIL"))
            ((TextView) view.findViewById(R.id.txtChangePasswordDesc)).setText(getString(R.string.change_password_email_desc));
        else
            ((TextView) view.findViewById(R.id.txtChangePasswordDesc)).setText(getString(R.string.change_password_phone_number_desc));

        // The title view serves as the submit control: the request is sent only when validation
        // succeeds.
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInputs()) {
                    submitNewPassword();
                }
            }
        });
    }
}
