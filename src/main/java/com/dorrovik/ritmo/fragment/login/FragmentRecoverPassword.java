/*
 * Sends a password recovery request: the user enters an e-mail address or mobile number, and a tap
 * on the recover button validates it and posts it as username to the forget-password endpoint. On
 * success, the token in the reply and the detected login method open FragmentChangePassword, which
 * needs both to finish the reset. Server errors show the reply's detail text in a dialog. The back
 * link returns through the activity's back handling.
 */
package com.dorrovik.ritmo.fragment.login;

import android.content.Context;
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
import com.dorrovik.ritmo.dialog.LoadingDialog;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogText;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.ErrorModelDetail;
import com.dorrovik.ritmo.webservice.model.SendSmsModel;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRecoverPassword extends TitledFragment {

    /**
     * Set by validateUserName before any request is sent. Its name() becomes the STATE argument of
     * FragmentChangePassword, where EMAIL selects the e-mail description.
     */
    private LoginMethod loginMethod;
    private TextView recoverButton;
    private EditText userNameField;
    private MainActivity mainActivity;

    /**
     * Reads the field again rather than taking the validated value. Both pass through
     * convertPersianDigits, so the username sent matches the one that was checked.
     */
    private void sendRecoveryRequest() {
        LoadingDialog loadingDialog = new LoadingDialog(mainActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", com.dorrovik.ritmo.utils.common.AppManager.convertPersianDigits(userNameField.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest<SendSmsModel> apiRequest = new ApiRequest<SendSmsModel>(
                mainActivity,
                Request.Method.POST,
                ApiUrls.passwordForgetUrl,
                new TypeToken<SendSmsModel>() {
                }.getType(),
                new OnRequestStateChange() {
                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onResponse(Object response) {
                        onSuccess((SendSmsModel) response);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Dismissed first so the loading dialog closes even when there is no body
                        // to parse.
                        loadingDialog.dismiss();
                        // Without an HTTP response the failure shows the user nothing beyond the
                        // closing loading dialog.
                        if (error.networkResponse == null || error.networkResponse.data == null) {
                            return;
                        }
                        String json = new String(error.networkResponse.data);
                        try {
                            ErrorModelDetail errorModel = new Gson().fromJson(
                                    json,
                                    new TypeToken<ErrorModelDetail>() {
                                    }.getType()
                            );
                            // Only a non-empty detail string is shown; otherwise the error ends
                            // silently.
                            if (errorModel != null && errorModel.detail != null && !errorModel.detail.equals(""))
                                new DialogText(mainActivity, errorModel.detail, null).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Dismisses the loading dialog, then opens the change-password screen on the
                    // current tab's stack and on the fragment back stack. An exception, such as
                    // one from a null model, is printed and the user stays on this screen.
                    public void onSuccess(SendSmsModel sendSmsModel) {
                        loadingDialog.dismiss();
                        try {
                            FragmentChangePassword fragmentChangePassword = FragmentChangePassword.newInstance(loginMethod.name(), sendSmsModel.token);

                            mainActivity.tabStacks.get(mainActivity.currentTab).push(fragmentChangePassword);

                            mainActivity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.container, fragmentChangePassword, "FRAGMENT_CHANGE_PASSWORD")
                                    .addToBackStack("FRAGMENT_CHANGE_PASSWORD")
                                    .commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        // The Authorization header is added only when a token is already stored.
        if (!com.dorrovik.ritmo.utils.common.AppManager.getToken(mainActivity).equals(""))
            apiRequest.addHeader("Authorization", "Bearer " + com.dorrovik.ritmo.utils.common.AppManager.getToken(mainActivity));
        apiRequest.setBody(jsonObject.toString());
        apiRequest.send();
    }

    private void bindViews(View view) {
        userNameField = view.findViewById(R.id.edtUserName);
        recoverButton = view.findViewById(R.id.txtRecoverPassword);
    }

    // Accepts an e-mail address or a mobile number in one of the supported prefix formats
    private boolean validateUserName(String userName) {
        boolean valid = true;
        // This screen's minimum is 3 characters, while the login screen's is 5. The format checks
        // use the text after convertPersianDigits, as the request body does.
        userName = com.dorrovik.ritmo.utils.common.AppManager.convertPersianDigits(userName);
        // The length test uses the raw field text, not the converted parameter, so two or fewer
        // characters fail here.
        if (userNameField.getText() == null || userNameField.getText().toString().length() < 3) {
            userNameField.setError(getString(R.string.error_enter_valid_user_name));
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
            userNameField.setError(getString(R.string.login_enter_phone_or_email));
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
        return inflater.inflate(R.layout.frg_recover_password, null);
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
        // Only calls super. Unlike the other login screens, this one sets no title.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        recoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when validation passed, and that same check is what
                // sets loginMethod before the success callback reads it.
                if (validateUserName(userNameField.getText().toString())) {
                    Utils.hideKeyboard(mainActivity, userNameField);
                    sendRecoveryRequest();
                }
            }
        });

        // The back link calls the activity's onBackPressed, the same path as the system back key.
        view.findViewById(R.id.txtBackToRitmo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Local to this class. FragmentLogin declares its own enum with the same constants.
     */
    enum LoginMethod {
        EMAIL,
        PHONE_NUMBER
    }
}
