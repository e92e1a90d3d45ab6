/*
 * Runs the phone-number sign-in screen in three modes chosen by the fragment arguments: a forced
 * phone confirmation, a registration code confirmation, and an ordinary login by password or by
 * SMS one-time code. onCreate copies the arguments into fields. onViewCreated binds the views and
 * wires three click handlers that choose a request method from isForce, isRegister and codeSent.
 * Each request method builds a JSON body, shows a LoadingDialog while its ApiRequest runs and
 * shows server error text in a DialogText. On success it either puts the screen into a code-sent
 * state with a resend countdown, or saves the token and profile and leaves the login screens.
 * codeSent, timerRunning, token and resendTimer are shared across these callbacks, and the
 * countdown is cancelled in onDestroyView before the views go away.
 */
package com.dorrovik.ritmo.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.dorrovik.ritmo.fragment.main.FragmentMain;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfile;
import com.dorrovik.ritmo.notification.RegistrationIntentService;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.ErrorModelDetail;
import com.dorrovik.ritmo.webservice.model.ErrorModelMessage;
import com.dorrovik.ritmo.webservice.model.ErrorModelPhone;
import com.dorrovik.ritmo.webservice.model.SendSmsModel;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FlagHolder;
import unnamed.UserProfile;

/**
 * Must be hosted by MainActivity (see onAttach). Fields are filled in onCreate and the views are
 * bound in onViewCreated, so no request method can be reached before the view exists; they are
 * only called from click handlers and showCodeSent.
 */
public class LoginWithPhoneFragment extends TitledFragment {

    /**
     * One input serves two purposes: it holds the password in plain login mode and the received
     * code in the other modes. verifyForceCode, loginWithPassword and submitCode all read it.
     */
    private EditText passwordInput;
    /**
     * Clicking it requests a code only while codeSent is false; once a code is sent its text
     * changes to the sent message.
     */
    private TextView sendCodeText;
    /**
     * Hidden until a code is sent. It is disabled while the countdown runs, so repeated requests
     * are at least timeoutMillis apart.
     */
    private TextView resendCodeText;
    /**
     * Set true by showCodeSent and by the success handlers of the send methods, and never reset in
     * this class. Once true, the login button submits a code instead of a password and
     * sendCodeText ignores clicks.
     */
    private boolean codeSent = false;
    private MainActivity activity;
    private int timeoutMillis = 180000; // resend countdown length
    private TextView timerText;
    /**
     * Comes from the PHONE_NUMBER argument, or empty when that key is absent. It is shown on
     * screen and sent as "phone" or "username".
     */
    private String phoneNumber;
    private int attempts = 0;
    /**
     * Starts as the TOKEN argument and is replaced by the token in sendPasswordSms's response.
     * submitCode sends it back with the code, and verifyForceCode saves it as the login token.
     */
    private String token;
    /**
     * Mode flag read from REGISTER. When both isRegister and isForce are set, isForce takes
     * precedence in every dispatch below.
     */
    private boolean isRegister = false;
    private boolean isForce;
    private boolean timerRunning = false; // true while the resend countdown is running
    /**
     * Kept in a field so onDestroyView can cancel it.
     */
    private CountDownTimer resendTimer;
    /**
     * Only set by the five-argument factory, otherwise null. verifyForceCode builds the saved
     * profile from it.
     */
    private AuthModel authModel;

    /**
     * Asks the register endpoint to send the code again for phoneNumber, and does nothing unless
     * isRegister is set. On success it calls showCodeSent, whose timer guard stops a running
     * countdown from being restarted.
     */
    private void resendRegisterCode() {
        if (isRegister) {
            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            JSONObject jsonObject = new JSONObject();
            try {
                // If put fails, the exception is printed and the body is sent without the phone
                // field.
                jsonObject.put("phone", AppManager.convertPersianDigits(phoneNumber));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRequest<Object> sendCodeRequest = new ApiRequest<>(activity,
                    Request.Method.POST,
                    ApiUrls.registerUrl,
                    new TypeToken<Object>() {
                    }.getType(),
                    new OnRequestStateChange<Object>() {
                        @Override
                        public void onError(VolleyError error) {
                            // The dialog is dismissed first, so it closes even when there is no
                            // response body to read.
                            loadingDialog.dismiss();
                            // With no HTTP response (for example a timeout or no connection), the
                            // method returns without showing any message.
                            if (error.networkResponse == null) return;
                            String err = new String(error.networkResponse.data);
                            try {
                                // The same body is read first as a detail message and then, if its
                                // raw text contains "phone", as a phone error. Both dialogs can
                                // therefore appear for one failure.
                                ErrorModelDetail errorModelDetail = new Gson().fromJson(err, new TypeToken<ErrorModelDetail>() {
                                }.getType());
                                if (errorModelDetail != null) {
                                    if (errorModelDetail.detail != null && !errorModelDetail.detail.equals("")) {
                                        new DialogText(activity, errorModelDetail.detail, null).show();
                                    }
                                }
                                if (err.contains("phone")) {
                                    ErrorModelPhone errorModelPhone = new Gson().fromJson(err, new TypeToken<ErrorModelPhone>() {
                                    }.getType());
                                    // Only the first phone message is shown. A parse failure or an
                                    // absent phone entry throws into the catch below, and that
                                    // dialog is skipped.
                                    new DialogText(activity, errorModelPhone.phone.get(0), null).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(Object response) {
                            // The response body is typed as Object and ignored; only the fact of
                            // success is used.
                            loadingDialog.dismiss();
                            try {
                                showCodeSent();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onStart() {
                            loadingDialog.show();
                        }
                    });
            // The Authorization header is added only when a token is already stored, and the check
            // runs at send time. Every request method in this class repeats this rule.
            if (!AppManager.getToken(activity).equals(""))
                sendCodeRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
            sendCodeRequest.setBody(jsonObject.toString());
            sendCodeRequest.send();
        }
    }
    /**
     * Confirms a forced phone check by posting the entered code to phoneConfirmUrl. It runs only
     * with non-empty input and isForce set. Empty input is ignored silently here, while
     * loginWithPassword and submitCode show an error instead.
     */
    private void verifyForceCode() {
        if (passwordInput.getText() != null && !passwordInput.getText().toString().equals("")) {
            if (isForce) {
                final LoadingDialog loadingDialog = new LoadingDialog(activity);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", AppManager.convertPersianDigits(passwordInput.getText().toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiRequest<Object> requestRegister = new ApiRequest<>(activity,
                        Request.Method.POST,
                        ApiUrls.phoneConfirmUrl,
                        new TypeToken<Object>() {
                        }.getType(),
                        new OnRequestStateChange<Object>() {
                            @Override
                            public void onError(VolleyError error) {
                                loadingDialog.dismiss();
                                if (error.networkResponse == null) return;
                                String err = new String(error.networkResponse.data);
                                try {
                                    // Errors from this endpoint are read from a message field
                                    // rather than from detail.
                                    ErrorModelMessage errorModelMessage = new Gson().fromJson(err, new TypeToken<ErrorModelMessage>() {
                                    }.getType());
                                    if (errorModelMessage != null) {
                                        if (errorModelMessage.message != null && !errorModelMessage.message.equals("")) {
                                            new DialogText(activity, errorModelMessage.message, null).show();
                                        }
                                    }
                                    if (err.contains("phone")) {
                                        ErrorModelPhone errorModelPhone = new Gson().fromJson(err, new TypeToken<ErrorModelPhone>() {
                                        }.getType());
                                        new DialogText(activity, errorModelPhone.phone.get(0), null).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onResponse(Object response) {
                                loadingDialog.dismiss();
                                try {
                                    // The token saved here is the one passed in the arguments, not
                                    // one from this response. The profile is built from authModel
                                    // and marked phone-verified before it is saved.
                                    AppManager.popLoginFragments(activity);
                                    AnalyticsTracker.getInstance(activity).trackEvent("User", "Login");
                                    AppManager.saveToken(activity, token);
                                    UserProfile user = new UserProfile(authModel);
                                    user.setPhoneVerified(true);
                                    AppManager.saveProfile(activity, user);
                                    CacheProvider.getInstance(new MainModelLayer(activity)).clearCache();
                                    // Update the push registration after login
                                    Intent tokenIntent = new Intent(activity,
                                            RegistrationIntentService.class);
                                    tokenIntent.setAction("FROM_LOGIN");
                                    // Starts RegistrationIntentService with the FROM_LOGIN action,
                                    // so the service can tell this start apart from others.
                                    activity.startService(tokenIntent);
                                    // Posts FlagHolder(true) on the default EventBus for any
                                    // subscribers of that type.
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(true));
                                    // If the user is on the profile tab, a FragmentProfile with
                                    // "from" set to fromMainActivity is added to that tab.
                                    // Otherwise the login fragments are popped a second time.
                                    if (activity.currentTab == R.id.tab_profile) {
                                        FragmentProfile frg = new FragmentProfile();
                                        Bundle extra = new Bundle();
                                        extra.putString("from", "fromMainActivity");
                                        frg.setArguments(extra);
                                        activity.addFragment(activity.currentTab,
                                                frg, false, true);
                                    } else {
                                        AppManager.popLoginFragments(activity);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onStart() {
                                loadingDialog.show();
                            }
                        });
                if (!AppManager.getToken(activity).equals(""))
                    requestRegister.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
                requestRegister.setBody(jsonObject.toString());
                requestRegister.send();
            }
        }
    }
    /**
     * Signs in with phoneNumber as the username and the input as the password. The returned
     * AuthModel supplies both the saved token and the profile. Empty input shows an error and
     * sends nothing.
     */
    private void loginWithPassword() {
        if (passwordInput.getText() != null && !passwordInput.getText().toString().equals("")) {
            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            JSONObject jsonObject = new JSONObject();
            try {
                // Both values pass through AppManager.convertPersianDigits before they are sent.
                jsonObject.put("username", AppManager.convertPersianDigits(phoneNumber));
                jsonObject.put("password", AppManager.convertPersianDigits(passwordInput.getText().toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRequest<AuthModel> request = new ApiRequest<>(activity,
                    Request.Method.POST,
                    ApiUrls.loginUrl,
                    new TypeToken<AuthModel>() {
                    }.getType(),
                    new OnRequestStateChange<AuthModel>() {
                        @Override
                        public void onError(VolleyError error) {
                            loadingDialog.dismiss();
                            if (error.networkResponse == null) return;
                            String err = new String(error.networkResponse.data);
                            try {
                                ErrorModelDetail errorModelDetail = new Gson().fromJson(err, new TypeToken<ErrorModelDetail>() {
                                }.getType());
                                if (errorModelDetail != null) {
                                    if (errorModelDetail.detail != null && !errorModelDetail.detail.equals("")) {
                                        new DialogText(activity, errorModelDetail.detail, null).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(AuthModel response) {
                            loadingDialog.dismiss();
                            try {
                                AppManager.popLoginFragments(activity);
                                AnalyticsTracker.getInstance(activity).trackEvent("User", "Login");
                                // Unlike verifyForceCode, the token comes from this response and
                                // the profile is not marked phone-verified.
                                AppManager.saveToken(activity, response.getToken());
                                UserProfile user = new UserProfile(response);
                                AppManager.saveProfile(activity, user);
                                CacheProvider.getInstance(new MainModelLayer(activity)).clearCache();
                                // Update the push registration after login
                                Intent tokenIntent = new Intent(activity,
                                        RegistrationIntentService.class);
                                tokenIntent.setAction("FROM_LOGIN");
                                activity.startService(tokenIntent);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(true));
                                if (activity.currentTab == R.id.tab_profile) {
                                    FragmentProfile frg = new FragmentProfile();
                                    Bundle extra = new Bundle();
                                    extra.putString("from", "fromMainActivity");
                                    frg.setArguments(extra);
                                    activity.addFragment(activity.currentTab,
                                            frg, false, true);
                                } else {
                                    AppManager.popLoginFragments(activity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onStart() {
                            loadingDialog.show();
                        }
                    });
            if (!AppManager.getToken(activity).equals(""))
                request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
            request.setBody(jsonObject.toString());
            request.send();
        } else {
            passwordInput.setError(getString(R.string.error_enter_valid_password));
            passwordInput.requestFocus();
        }
    }
    /**
     * Stores the argument keys that onCreate reads back. The title set here is replaced by
     * setTitle in onCreate.
     */
    public static LoginWithPhoneFragment newInstance(String phoneNumber, boolean isForce, String token, boolean isRegister) {

        Bundle args = new Bundle();
        LoginWithPhoneFragment fragment = new LoginWithPhoneFragment();
        fragment.setTitle("Album");
        args.putString("PHONE_NUMBER", phoneNumber);
        args.putBoolean("IS_FORCE", isForce);
        args.putString("TOKEN", token);
        args.putBoolean("REGISTER", isRegister);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Stores the same keys as the four-argument factory plus AUTH_MODEL, which travels through the
     * bundle as a Serializable. verifyForceCode reads authModel, which only this factory sets.
     */
    public static LoginWithPhoneFragment newInstance(String phoneNumber, boolean isForce, String token, boolean isRegister, AuthModel authModel) {

        Bundle args = new Bundle();
        LoginWithPhoneFragment fragment = new LoginWithPhoneFragment();
        fragment.setTitle("Album");
        args.putString("PHONE_NUMBER", phoneNumber);
        args.putBoolean("IS_FORCE", isForce);
        args.putString("TOKEN", token);
        args.putBoolean("REGISTER", isRegister);
        args.putSerializable("AUTH_MODEL", authModel);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Accepts input of six or more characters. For example, "12345" sets the minimum-length error
     * and returns false, while "123456" returns true. It is used only before loginWithPassword.
     */
    private boolean validatePassword() {
        boolean result = false;
        if (passwordInput.getText() == null) {
            passwordInput.setError(getString(R.string.error_fill_password));
            passwordInput.requestFocus();
        } else if (passwordInput.getText() != null && passwordInput.getText().toString().length() < 6) {
            passwordInput.setError(getString(R.string.error_password_min_length));
            passwordInput.requestFocus();
        } else {
            result = true;
        }
        return result;
    }
    /**
     * Sends the entered code together with token to registerConfirmUrl in register mode, or to
     * loginOtpConfirmUrl otherwise. On success it logs in with the returned AuthModel.
     */
    private void submitCode() {
        if (passwordInput.getText() != null && !passwordInput.getText().toString().equals("")) {
            final LoadingDialog loadingDialog = new LoadingDialog(activity);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", AppManager.convertPersianDigits(passwordInput.getText().toString()));
                jsonObject.put("token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url;
            // In register mode showCodeSent runs again before the request. If the countdown is
            // still running, only the text and visibility are set, because startResendTimer skips
            // a timer that is already running.
            if (isRegister) {
                getString(R.string.error_register_enter_verification_code);
                url = ApiUrls.registerConfirmUrl;
                showCodeSent();
            } else {
                getString(R.string.error_enter_password);
                url = ApiUrls.loginOtpConfirmUrl;
            }

            ApiRequest<AuthModel> request = new ApiRequest<>(activity,
                    Request.Method.POST,
                    url,
                    new TypeToken<AuthModel>() {
                    }.getType(),
                    new OnRequestStateChange<AuthModel>() {
                        @Override
                        public void onError(VolleyError error) {
                            loadingDialog.dismiss();
                            if (error.networkResponse == null) return;
                            String err = new String(error.networkResponse.data);
                            try {
                                ErrorModelDetail errorModelDetail = new Gson().fromJson(err, new TypeToken<ErrorModelDetail>() {
                                }.getType());
                                if (errorModelDetail != null && errorModelDetail.detail != null && !errorModelDetail.detail.equals(""))
                                    new DialogText(activity, errorModelDetail.detail, null).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(AuthModel response) {
                            loadingDialog.dismiss();
                            try {
                                // The bottom bar is made visible again if it was hidden.
                                if (activity.bottomBar.getVisibility() == View.GONE)
                                    activity.bottomBar.setVisibility(View.VISIBLE);
                                AppManager.popLoginFragments(activity);
                                AnalyticsTracker.getInstance(activity).trackEvent("User", "Login");
                                AppManager.saveToken(activity, response.getToken());
                                UserProfile user = new UserProfile(response);
                                AppManager.saveProfile(activity, user);
                                CacheProvider.getInstance(new MainModelLayer(activity)).clearCache();
                                // Update the push registration after login
                                Intent tokenIntent = new Intent(activity,
                                        RegistrationIntentService.class);
                                tokenIntent.setAction("FROM_LOGIN");
                                activity.startService(tokenIntent);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(true));
                                // The profile tab gets a new FragmentProfile. Unlike the other two
                                // success handlers, no second pop follows for the other tabs.
                                if (activity.currentTab == R.id.tab_profile) {
                                    FragmentProfile frg = new FragmentProfile();
                                    Bundle extra = new Bundle();
                                    extra.putString("from", "fromMainActivity");
                                    frg.setArguments(extra);
                                    activity.addFragment(activity.currentTab,
                                            frg, false, true);
                                }
                                // On the home tab, the first fragment in that tab's stack is
                                // removed and a fresh FragmentMain marked fromMainActivity is
                                // added in its place.
                                if (activity.currentTab == R.id.tab_home) {
                                    ((TitledFragment) activity.tabStacks.get(activity.currentTab).get(0)).getTitle();
                                    activity.tabStacks.get(activity.currentTab).remove(0);
                                    FragmentMain frg = new FragmentMain();
                                    Bundle extra = new Bundle();
                                    extra.putString("from", "fromMainActivity");
                                    frg.setArguments(extra);
                                    activity.addFragment(activity.currentTab,
                                            frg, false, true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onStart() {
                            loadingDialog.show();
                        }
                    });
            if (!AppManager.getToken(activity).equals(""))
                request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
            request.setBody(jsonObject.toString());
            request.send();
        } else {
            // The error text depends on the mode: a verification-code prompt when registering,
            // otherwise the password prompt.
            passwordInput.setError(isRegister ? getString(R.string.error_register_enter_verification_code) : getString(R.string.error_enter_password));
            passwordInput.requestFocus();
        }
    }
    /**
     * Puts the screen into the code-sent state: it changes the text, sets codeSent, shows the
     * resend link and starts the countdown. It is called from onViewCreated in register and force
     * modes, from submitCode, and after a register code request succeeds.
     */
    private void showCodeSent() {
        sendCodeText.setText(getString(R.string.verification_code_sent));
        codeSent = true;
        resendCodeText.setVisibility(View.VISIBLE);
        startResendTimer();
    }
    /**
     * Requests a code for forced confirmation by sending the phone in a PATCH to userUrl. The
     * returned AuthModel is ignored; success only runs the same steps as showCodeSent.
     */
    private void sendForceLoginCode() {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", AppManager.convertPersianDigits(phoneNumber));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest<AuthModel> request = new ApiRequest<>(activity,
                Request.Method.PATCH,
                ApiUrls.userUrl,
                new TypeToken<AuthModel>() {
                }.getType(),
                new OnRequestStateChange<AuthModel>() {
                    @Override
                    public void onError(VolleyError error) {
                        loadingDialog.dismiss();
                        if (error.networkResponse == null) return;
                        String err = new String(error.networkResponse.data);
                        try {
                            ErrorModelDetail errorModelDetail = new Gson().fromJson(err, new TypeToken<ErrorModelDetail>() {
                            }.getType());
                            if (errorModelDetail != null) {
                                if (errorModelDetail.detail != null && !errorModelDetail.detail.equals("")) {
                                    new DialogText(activity, errorModelDetail.detail, null).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(AuthModel response) {
                        loadingDialog.dismiss();
                        try {
                            sendCodeText.setText(getString(R.string.verification_code_sent));
                            codeSent = true;
                            resendCodeText.setVisibility(View.VISIBLE);
                            startResendTimer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }
                });
        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
        request.setBody(jsonObject.toString());
        request.send();
    }
    /**
     * Requests a one-time login code for phoneNumber. The response carries the token that
     * submitCode must send back along with the code.
     */
    private void sendPasswordSms() {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", AppManager.convertPersianDigits(phoneNumber));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest<SendSmsModel> request = new ApiRequest<>(activity,
                Request.Method.POST,
                ApiUrls.loginOtpUrl,
                new TypeToken<SendSmsModel>() {
                }.getType(),
                new OnRequestStateChange<SendSmsModel>() {
                    @Override
                    public void onError(VolleyError error) {
                        loadingDialog.dismiss();
                        if (error.networkResponse == null) return;
                        String err = new String(error.networkResponse.data);
                        try {
                            ErrorModelDetail errorModelDetail = new Gson().fromJson(err, new TypeToken<ErrorModelDetail>() {
                            }.getType());
                            if (errorModelDetail != null) {
                                if (errorModelDetail.detail != null && !errorModelDetail.detail.equals("")) {
                                    new DialogText(activity, errorModelDetail.detail, null).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(SendSmsModel response) {
                        loadingDialog.dismiss();
                        try {
                            // The token must be stored before submitCode runs, or the confirm
                            // request carries the argument token instead.
                            token = response.token;
                            sendCodeText.setText(getString(R.string.verification_code_sent));
                            codeSent = true;
                            resendCodeText.setVisibility(View.VISIBLE);
                            startResendTimer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }
                });
        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
        request.setBody(jsonObject.toString());
        request.send();
    }
    /**
     * Starts a countdown of timeoutMillis that ticks every second, unless one is already running.
     * While it runs, the resend link is disabled.
     */
    private void startResendTimer() {
        if (!timerRunning) { // اگر تایمر در حال اجرا نباشد، تایمر را شروع کن
            timerRunning = true;
            timerText.setVisibility(View.VISIBLE);
            resendCodeText.setEnabled(false);

            resendTimer = new CountDownTimer(timeoutMillis, 1000) {
                @Override
                public void onFinish() {
                    // Cleared here or when the view is destroyed, so a new countdown can start
                    // only after this one has ended.
                    timerRunning = false;
                    // The end of the countdown is reported by onFinish rather than onTick, so the
                    // zero display is written here.
                    timerText.setText("00:00");
                    resendCodeText.setEnabled(true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // For example, with 125000 ms left, 125 s gives minutes 2 and seconds 5,
                    // displayed as "02: 05". The first tick of a 180000 ms run shows at most "03:
                    // 00".
                    long minutes = (millisUntilFinished / 1000) / 60;
                    long seconds = (millisUntilFinished / 1000) % 60;
                    timerText.setText(String.format("%02d", minutes) + ": " + String.format("%02d", seconds));
                }
            }.start();
        }
    }
    @Override
    public void onDestroyView() {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        timerRunning = false;
        super.onDestroyView();
    }
    /**
     * Must run before showCodeSent or any click handler, because they all use these fields.
     */
    private void bindViews(View view) {
        passwordInput = view.findViewById(R.id.edtUserName);
        sendCodeText = view.findViewById(R.id.txtSendOneTimePassword);
        timerText = view.findViewById(R.id.txtTimer);
        resendCodeText = view.findViewById(R.id.txtResendCodeAgain);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_login_with_phone_number, null);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment requires a MainActivity host; any other host throws ClassCastException
        // here.
        activity = (MainActivity) context;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("FRAGMENT_LOGIN_WITH_PHONE_NUMBER");
        // Defaults when keys are missing: empty phone and token, both flags false, and a null
        // authModel. With no arguments at all, phoneNumber and token stay null.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("PHONE_NUMBER", "");
            isForce = getArguments().getBoolean("IS_FORCE", false);
            token = getArguments().getString("TOKEN", "");
            isRegister = getArguments().getBoolean("REGISTER", false);
            authModel = (AuthModel) getArguments().getSerializable("AUTH_MODEL");
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // The host's toolbar is hidden, and nothing in this class shows it again.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        // Register and force modes open directly in the code-sent state with the countdown
        // running, without any send request from this screen.
        if (isRegister || isForce)
            showCodeSent();
        ((TextView) view.findViewById(R.id.txtPhoneNumber)).setText(phoneNumber);
        view.findViewById(R.id.txtChangePhoneNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Change number" goes back to the previous screen through the activity's back
                // handling.
                activity.onBackPressed();
            }
        });
        view.findViewById(R.id.txtLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of checks is force, then register, then an already-sent code, then
                // password. A password login therefore happens only when no code has been sent and
                // the input has at least six characters.
                if (isForce) {
                    verifyForceCode();
                } else if (isRegister) {
                    submitCode();
                } else if (codeSent) {
                    submitCode();
                } else if (validatePassword()) {
                    loginWithPassword();
                }
            }
        });

        sendCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first send works only until a code has been sent; after that, sends go
                // through the resend link.
                if (!codeSent) {
                    if (isForce) {
                        sendForceLoginCode();
                    } else if (isRegister) {
                        resendRegisterCode();
                    } else {
                        sendPasswordSms();
                    }
                }
            }
        });

        resendCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no codeSent check here because the link only becomes visible after a
                // send. startResendTimer also keeps it disabled until the countdown ends.
                if (isForce) {
                    sendForceLoginCode();
                } else if (isRegister) {
                    resendRegisterCode();
                } else {
                    sendPasswordSms();
                }
            }
        });
    }
}
