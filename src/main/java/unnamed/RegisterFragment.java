/*
 * Lets a user enter a phone number, validates it, asks the server to send an SMS code for
 * registration, and then opens the phone login screen with the returned token. onAttach stores the
 * hosting MainActivity, and onViewCreated binds the views, hides the activity toolbar and wires
 * both links. The register button runs isValidPhone on the digit-converted text and only then
 * calls requestSmsCode. That method posts the request and, on success, pushes a
 * LoginWithPhoneFragment. The login link simply goes back.
 */
package unnamed;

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
import com.dorrovik.ritmo.fragment.login.LoginWithPhoneFragment;
import com.dorrovik.ritmo.fragment.main.TitledFragment;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.ErrorModelDetail;
import com.dorrovik.ritmo.webservice.model.SendSmsModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends TitledFragment {
    /**
     * Set in onAttach; requestSmsCode and both click handlers rely on it.
     */
    private MainActivity activity;

    private EditText phoneInput;
    private TextView registerButton;
    private TextView loginLink;

    /**
     * Token from the last successful SMS request, handed on to the login fragment.
     */
    private String token;

    public RegisterFragment() {
    }

    private void requestSmsCode() {
        // One dialog per request; it is shown in onStart and dismissed on either response or
        // error.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        JSONObject object = new JSONObject();
        try {
            // The server receives the converted text. If put throws, the request is still sent
            // with whatever the object holds.
            object.put("phone", AppManager.convertPersianDigits(phoneInput.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest<SendSmsModel> sendSmsModelApiRequest = new ApiRequest<>(activity, Request.Method.POST, ApiUrls.registerUrl, new TypeToken<SendSmsModel>() {
        }.getType(), new OnRequestStateChange<SendSmsModel>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onResponse(SendSmsModel response) {
                loadingDialog.dismiss();
                try {
                    token = response.token;
                    // The raw field text is passed on here, not the converted value sent in the
                    // request body.
                    LoginWithPhoneFragment loginWithPhoneFragment = LoginWithPhoneFragment.newInstance(phoneInput.getText().toString(), false, token, true);
                    // The new fragment is pushed onto the activity's stack for the current tab and
                    // added over R.id.container with a back-stack entry, so pressing back removes
                    // it again.
                    activity.tabStacks.get(activity.currentTab).push(loginWithPhoneFragment);
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.container, loginWithPhoneFragment, "FRAGMENT_LOGIN_WITH_PHONE_NUMBER")
                            .addToBackStack("FRAGMENT_LOGIN_WITH_PHONE_NUMBER").commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.dismiss();
                // no response body, e.g. on a connection error
                if (error.networkResponse == null || error.networkResponse.data == null) {
                    return;
                }
                // The bytes are decoded with the platform default charset.
                String body = new String(error.networkResponse
                        .data);
                try {
                    ErrorModelDetail fromJson = new Gson().fromJson(body, new TypeToken<ErrorModelDetail>() {
                    }.getType());
                    // A dialog appears only for a non-empty detail; a body that fails to parse is
                    // only logged.
                    if (fromJson != null && fromJson.detail != null && !fromJson.detail.equals("")) {
                        new DialogText(activity, fromJson.detail, null).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The bearer header is added only when a stored token is present; otherwise the request
        // goes out without Authorization.
        if (!AppManager.getToken(activity).equals("")) {
            sendSmsModelApiRequest.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));
        }
        sendSmsModelApiRequest.setBody(object.toString());
        sendSmsModelApiRequest.send();
    }

    private void bindViews(View view) {
        phoneInput = (EditText) view.findViewById(R.id.edtUserName);
        registerButton = (TextView) view.findViewById(R.id.txtRegister);
        loginLink = (TextView) view.findViewById(R.id.txtLogin);
    }

    /**
     * The length-under-3 check reads the field's raw text, while the prefix rules test the
     * converted mobile argument. Accepted forms are 10 characters starting with 9, 11 starting
     * with 09, 12 starting with 98, and 13 starting with +98. So an 11-character value starting
     * with 09 passes, while a 9-character one starting with 9 fails. Only length and prefix are
     * checked. Each failure sets an error on the field and focuses it.
     */
    private boolean isValidPhone(String mobile) {
        if (phoneInput.getText() == null || phoneInput.getText().toString().length() < 3) {
            // mobile is missing or too short
            phoneInput.setError(getString(R.string.error_register_enter_your_phone_number));
            phoneInput.requestFocus();
            return false;
        } else if ((mobile.length() == 10 && mobile.startsWith("9")) ||
                (mobile.length() == 11 && mobile.startsWith("09")) ||
                (mobile.length() == 12 && mobile.startsWith("98")) ||
                (mobile.length() == 13 && mobile.startsWith("+98"))) {
            //phone is ok
            return true;
        } else {
            // mobile is invalid
            phoneInput.setError(getString(R.string.error_register_enter_valid_phone_number));
            phoneInput.requestFocus();
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_register, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a MainActivity.
        activity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("FRAGMENT_REGISTER");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Hides the host activity's toolbar while this screen is shown.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);


        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isValidPhone(AppManager.convertPersianDigits(phoneInput.getText().toString()))) {
                    requestSmsCode();
                }
            }
        });

        loginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns through the activity's back handling instead of opening a new screen.
                activity.onBackPressed();
            }
        });
    }
}
