/*
 * Collects a phone number, checks its shape locally and sends it in a PATCH to the user endpoint,
 * then opens the code-entry screen. onAttach stores the host MainActivity, which every later step
 * uses: the loading dialog, the stored token, the tab stacks and the fragment manager.
 * onViewCreated binds the two views, hides the activity toolbar and wires the button, so a click
 * runs isValidPhoneNumber and, only if that passes, requestVerificationCode. An error reply is
 * read three ways in turn (message, then phone list, then detail), and the first non-empty text is
 * shown in a dialog.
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
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.ErrorModelDetail;
import com.dorrovik.ritmo.webservice.model.ErrorModelMessage;
import com.dorrovik.ritmo.webservice.model.ErrorModelPhone;
import com.dorrovik.ritmo_core.model.auth.AuthModel;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPhoneFragment extends TitledFragment{
    private TextView loginButton;
    private EditText phoneInput;
    /**
     * Set in onAttach; the request and its callbacks read it, so they only work while the fragment
     * is attached.
     */
    private MainActivity mainActivity;


    /**
     * The body is {"phone": text as typed}, with no normalising, so "+989121234567" and
     * "09121234567" reach the server in different forms. The loading dialog opens in onStart and
     * is closed first in both onResponse and onError.
     */
    private void requestVerificationCode() {
        final LoadingDialog loadingDialog = new LoadingDialog(mainActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed, and the request still goes out with whatever the
            // object holds.
            jsonObject.put("phone", phoneInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The TypeToken makes the reply parse as an AuthModel, which is why the cast in onResponse
        // holds.
        ApiRequest<AuthModel> request = new ApiRequest<>(
                mainActivity, Request.Method.PATCH,
                ApiUrls.userUrl, new TypeToken<AuthModel>() {
        }.getType(),
                new OnRequestStateChange() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((AuthModel) response);
                    }

                    public void handleResponse(AuthModel response) {
                        loadingDialog.dismiss();
                        try {
                            // Phone text and token are read again when the reply arrives, not when
                            // the request was made.
                            LoginWithPhoneFragment loginWithPhoneFragment = LoginWithPhoneFragment.
                                    newInstance(phoneInput.getText().toString(), true,
                                            AppManager.getToken(mainActivity),
                                            false, response);
                            // The new fragment is pushed on the current tab's stack before the
                            // transaction, so the activity's own stack and the fragment manager
                            // both record it. add, not replace, keeps this screen under it, and
                            // the same tag names the fragment and the back-stack entry.
                            mainActivity.tabStacks.get(mainActivity.currentTab).push(loginWithPhoneFragment);
                            mainActivity.getSupportFragmentManager().beginTransaction().
                                    add(R.id.container, loginWithPhoneFragment,
                                            "FRAGMENT_LOGIN_WITH_PHONE_NUMBER")
                                    .addToBackStack("FRAGMENT_LOGIN_WITH_PHONE_NUMBER")
                                    .commit();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Dismissing before any early return closes the dialog on every error
                        // path.
                        loadingDialog.dismiss();
                        // No server response (e.g. no connection): nothing to show
                        if (error.networkResponse == null || error.networkResponse.data == null) {
                            return;
                        }
                        // Decoded with the platform default charset.
                        String errorString = new String(error.networkResponse.data);
                        try {
                            ErrorModelMessage errorModelMessage = new Gson().fromJson(errorString,
                                    new TypeToken<ErrorModelMessage>() {
                                    }.getType());
                            // First non-empty text wins: message, then the first phone entry, then
                            // detail. Example: body {"detail":"x"} has no message and no "phone",
                            // so the phone model is null and "x" is shown. If none has text, no
                            // dialog appears.
                            if (null == errorModelMessage || null == errorModelMessage.message ||
                                    errorModelMessage.message.equals("")) {
                                // This is a plain substring test, so any body that contains
                                // "phone" anywhere is tried as a phone error. Only the first
                                // entry of a non-empty list is shown.
                                ErrorModelPhone errorModelPhone = errorString.contains("phone") ?
                                        new Gson().<ErrorModelPhone>fromJson(errorString,
                                            new TypeToken<ErrorModelPhone>() {
                                            }.getType()) : null;
                                if (null != errorModelPhone && null != errorModelPhone.phone
                                        && !errorModelPhone.phone.isEmpty()) {
                                    DialogText dialogText = new DialogText(mainActivity, errorModelPhone.phone.get(0), null);
                                    dialogText.show();
                                } else {
                                    ErrorModelDetail errorModelDetail = new Gson().fromJson(errorString,
                                            new TypeToken<ErrorModelDetail>() {
                                            }.getType());
                                    if(null != errorModelDetail && null != errorModelDetail.detail
                                            && !errorModelDetail.detail.equals(""))  {
                                        DialogText dialogText = new DialogText(mainActivity, errorModelDetail.detail, null);
                                        dialogText.show();
                                    }
                                }
                            } else {
                                DialogText dialogText = new DialogText(mainActivity, errorModelMessage.message, null);
                                dialogText.show();
                            }
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }
                });
        // The Authorization header is sent only when a token is stored, so a signed-out user sends
        // the PATCH without it.
        if (!AppManager.getToken(mainActivity).equals("")) {
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(mainActivity));
        }
        request.setBody(jsonObject.toString());
        request.send();
    }

    private void bindViews(View view) {
        phoneInput = view.findViewById(R.id.edtUserName);
        loginButton = view.findViewById(R.id.txtLogin);
    }

    // Accepts 9xxxxxxxxx, 09xxxxxxxxx, 98xxxxxxxxxx or +98xxxxxxxxxx
    private boolean isValidPhoneNumber(String phoneNumber) {
        boolean valid = true;
        if(phoneInput.getText() == null || phoneInput.getText().toString().length() < 3) {
            valid = false;
        } else if (phoneNumber.length() == 10 && phoneNumber.startsWith("9"))
            valid = true;
        else if (phoneNumber.length() == 11 && phoneNumber.startsWith("09"))
            valid = true;
        else if (phoneNumber.length() == 12 && phoneNumber.startsWith("98"))
            valid = true;
        else if (phoneNumber.length() == 13 && phoneNumber.startsWith("+98"))
            valid = true;
        else
            valid = false;
        return valid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root element's layout_* attributes in the XML are not applied.
        return inflater.inflate(R.layout.frg_verify_unverified_phone_number, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than MainActivity throws ClassCastException here.
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // The activity toolbar is hidden here and not shown again by this class.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidPhoneNumber(phoneInput.getText().toString())) {
                    Utils.hideKeyboard(mainActivity, phoneInput);
                    requestVerificationCode();
                } else {
                    // On a bad number the field shows an error and no request is made.
                    phoneInput.setError(getString(R.string.error_enter_valid_phone_number));
                }
            }
        });
    }
}
