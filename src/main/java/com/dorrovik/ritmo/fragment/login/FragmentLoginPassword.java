/*
 * Handles the password step of an email login. The email comes in through the fragment arguments
 * and is shown on screen. When the user taps login, the password length is checked and the
 * username and password are POSTed as JSON to the login URL. A successful AuthModel response is
 * saved as the token and profile, the cache is cleared and the registration service is started.
 * The login fragments are then popped if the phone is verified; otherwise a phone verification
 * fragment is pushed. Server errors that carry a detail message appear in a text dialog.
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FlagHolder;
import unnamed.UserProfile;

public class FragmentLoginPassword extends TitledFragment {

    /**
     * Set in onAttach by casting the context, so the host activity must be a MainActivity. Its
     * tabStacks and currentTab are used for all navigation here.
     */
    private MainActivity mainActivity;
    /**
     * Null when the fragment has no arguments, and empty when the arguments lack "EMAIL".
     */
    private String email;
    private EditText edtPassword;

    public static FragmentLoginPassword newInstance(String email) {

        // The email is stored under "EMAIL". It is shown in txtPhoneNumber and
        // sent as the username.
        FragmentLoginPassword fragment = new FragmentLoginPassword();
        fragment.setTitle("Login Password");
        Bundle args = new Bundle();
        args.putString("EMAIL", email);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params declared on the layout's root element are
        // not applied.
        View view = inflater.inflate(com.dorrovik.ritmo.R.layout.frg_login_with_email, null);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            email = getArguments().getString("EMAIL", "");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Hides the activity toolbar while this screen is shown; nothing in this fragment makes it
        // visible again.
        getActivity().findViewById(com.dorrovik.ritmo.R.id.toolbar).setVisibility(View.GONE);
        ((TextView) view.findViewById(com.dorrovik.ritmo.R.id.txtPhoneNumber)).setText(email);
        view.findViewById(com.dorrovik.ritmo.R.id.txtChangePhoneNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the activity's back handling to leave this screen.
                mainActivity.onBackPressed();
            }
        });

        view.findViewById(com.dorrovik.ritmo.R.id.txtLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login(edtPassword.getText().toString());
            }
        });

        view.findViewById(com.dorrovik.ritmo.R.id.txtForgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentRecoverPassword fragmentRecoverPassword = new FragmentRecoverPassword();
                // The new fragment is pushed onto the current tab's stack and added to the
                // fragment manager in the same step, so both stay in step. Because it is added
                // rather than replaced, this fragment stays underneath and Back returns to it.
                mainActivity.tabStacks.get(mainActivity.currentTab).push(fragmentRecoverPassword);
                mainActivity.getSupportFragmentManager().beginTransaction()
                        .add(com.dorrovik.ritmo.R.id.container
                                , fragmentRecoverPassword
                                , "FRAGMENT_RECOVER_PASSWORD")
                        .addToBackStack("FRAGMENT_RECOVER_PASSWORD").commit();
            }
        });

    }

    private void initViews(View view) {
        edtPassword = (EditText) view.findViewById(com.dorrovik.ritmo.R.id.edtPassword);

    }

    private void login(String password) {
        // Both an empty field and a short one show the same min-length error. For example, "abc12"
        // (5 characters) is rejected, while "abc123" passes. The checks read edtPassword directly,
        // which holds the same text as the password argument.
        if (edtPassword.getText() == null || edtPassword.getText().toString().equals("")) {
            edtPassword.setError(getString(com.dorrovik.ritmo.R.string.error_password_min_length));
            edtPassword.requestFocus();
        } else {
            if (edtPassword.getText().toString().length() < 6) {
                edtPassword.setError(getString(com.dorrovik.ritmo.R.string.error_password_min_length));
                edtPassword.requestFocus();
                return;
            }

            // Shown in onStart and dismissed in both onError and handleAuthResponse, so every
            // completed request closes it.
            final LoadingDialog dialog = new LoadingDialog(mainActivity);

            JSONObject object = new JSONObject();
            // If a JSONException occurs, it is only logged, and the request is still sent with
            // whatever fields were set.
            try {
                object.put("username", AppManager.convertPersianDigits(email));
                object.put("password", AppManager.convertPersianDigits(password));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The TypeToken makes the response parse into an AuthModel, which is why onResponse
            // can cast it directly.
            ApiRequest request = new ApiRequest<>(mainActivity, Request.Method.POST, ApiUrls.loginUrl,
                    new TypeToken<AuthModel>() {
                    }.getType(), new OnRequestStateChange() {
                @Override
                public void onStart() {
                    dialog.show();
                }

                @Override
                public void onResponse(Object response) {
                    handleAuthResponse((AuthModel) response);
                }

                @Override
                public void onError(VolleyError error) {
                    dialog.dismiss();

                    // Timeouts and connection errors carry no response body
                    if (error.networkResponse == null || error.networkResponse.data == null) {
                        return;
                    }

                    // Decoded with the platform default charset.
                    String responseBody = new String(error.networkResponse.data);

                    try {

                        Gson gson = new Gson();
                        ErrorModelDetail errorModel = gson.fromJson(responseBody, new TypeToken<ErrorModelDetail>() {
                        }.getType());
                        // The dialog appears only if the body parses to an ErrorModelDetail with a
                        // non-empty detail. A body that fails to parse is caught and only logged,
                        // with no message to the user.
                        if (errorModel != null && errorModel.detail != null && !errorModel.detail.equals("")) {
                            DialogText dialogText = new DialogText(mainActivity, errorModel.detail, null);
                            dialogText.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void handleAuthResponse(AuthModel authModel) {
                    dialog.dismiss();
                    try {
                        // Both branches save the token and profile, clear the cache and start the
                        // registration service. Only the verified branch pops the login fragments,
                        // sends analytics and posts the FlagHolder event.
                        if (authModel.is_phone_verified()) {
                            // Runs before the profile fragment may be added below, so that
                            // fragment does not end up stacked on the login screens.
                            AppManager.popLoginFragments(mainActivity);

                            AnalyticsTracker.getInstance(mainActivity).sendEvent("User", "Login");

                            AppManager.saveToken(mainActivity, authModel.getToken());
                            UserProfile userProfile = new UserProfile(authModel);
                            AppManager.saveProfile(mainActivity, userProfile);

                            // Runs after the new token and profile are saved, so the cache is
                            // cleared once the account has changed.
                            CacheProvider.getInstance(new MainModelLayer(mainActivity)).clearCache();

                            Intent registrationService = new Intent(mainActivity, RegistrationIntentService.class);
                            // The service receives "FROM_LOGIN" as its intent action.
                            registrationService.setAction("FROM_LOGIN");
                            mainActivity.startService(registrationService);

                            // Posted on the default EventBus to whichever subscribers listen for
                            // FlagHolder.
                            EventBus.getDefault().post(new FlagHolder(true));

                            // Only when the user logged in from the profile tab is a
                            // FragmentProfile, with "from" set to "fromMainActivity", added to
                            // that tab.
                            if (mainActivity.currentTab == com.dorrovik.ritmo.R.id.tab_profile) {
                               FragmentProfile profileFragment = new FragmentProfile();
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "fromMainActivity");
                                profileFragment.setArguments(bundle);
                                mainActivity.addFragment(mainActivity.currentTab, profileFragment, false, true);
                            }
                        } else {
                            AppManager.saveToken(mainActivity, authModel.getToken());
                            UserProfile userProfile = new UserProfile(authModel);
                            AppManager.saveProfile(mainActivity, userProfile);

                            CacheProvider.getInstance(new MainModelLayer(mainActivity)).clearCache();

                            Intent registrationService = new Intent(mainActivity, RegistrationIntentService.class);
                            registrationService.setAction("FROM_LOGIN");
                            mainActivity.startService(registrationService);

                            // Pushed over this fragment the same way as the recover-password
                            // screen, with its own back stack name.
                            VerifyPhoneFragment verifyPhoneFragment = new VerifyPhoneFragment();
                            mainActivity.tabStacks.get(mainActivity.currentTab).push(verifyPhoneFragment);
                            mainActivity.getSupportFragmentManager().beginTransaction()
                                    .add(com.dorrovik.ritmo.R.id.container
                                            , verifyPhoneFragment
                                            , "FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER")
                                    .addToBackStack("FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER").commit();
                        }
                    } catch (Exception e) {
                        // Any exception here is only logged; the loading dialog was already
                        // dismissed at the start of the method.
                        e.printStackTrace();
                    }
                }
            });

            // When the stored token is empty, no Authorization header is sent. Otherwise any
            // existing token goes along with the login call.
            if (!AppManager.getToken(mainActivity).equals("")) {
                request.addHeader("Authorization", "Bearer " + AppManager.getToken(mainActivity));
            }

            // The body must be set before send(); onStart is where the loading dialog appears.
            request.setBody(object.toString());
            request.send();
        }


    }
}
