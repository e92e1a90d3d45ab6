/*
 * Shows a registration dialog with a user name that must be an e-mail address, an optional phone
 * number and a password. A click sends the trimmed values to a RegisterPresenter, but only after
 * validate() passes. The RegisterView callbacks show and hide a loading dialog and toggle the
 * button around the request. On success onRegistered saves the token and profile, posts a
 * FlagHolder(true) event, and starts RegistrationIntentService. It then routes the user to
 * ConfirmRegisterDialog when no phone was given, or to UpdatePhoneDialog first. One static
 * instance is reused and swaps its job on each getInstance call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.authorization.dialogs.common.BaseDialog;
import com.dorrovik.ritmo.authorization.dialogs.common.INetworkDialog;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.notification.RegistrationIntentService;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.TelephonyUtils;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.PasswordView;
import com.dorrovik.ritmo.utils.widgets.common.UnderLinedTextView;
import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.flow.register.Register;
import com.dorrovik.ritmo_core.flow.register.RegisterPresenter;
import com.dorrovik.ritmo_core.flow.register.RegisterView;
import com.dorrovik.ritmo_core.model.auth.AuthModel;

import org.greenrobot.eventbus.EventBus;

public class RegisterDialog extends BaseDialog implements INetworkDialog, RegisterView {
    /**
     * Built once by getInstance and cleared only by killInstance; the context from the first call
     * is the one kept.
     */
    private static RegisterDialog instance;
    private CustomButton registerButton;
    private CustomEditText userNameInput;
    private CustomEditText phoneInput;
    private PasswordView passwordInput;
    /**
     * userName, password and phoneNumber hold the last trimmed field values. They are read both on
     * click and in showProgressBeforeRegister, and onRegistered uses phoneNumber to pick the next
     * dialog.
     */
    private String userName;
    private String password;
    private String phoneNumber;
    private Register registerPresenter;

    private RegisterDialog(Context context) {
        this.context = context;
        registerPresenter = new RegisterPresenter(new MainModelLayer(context), this);
        dialog = new MaterialDialog.Builder(context)
                .typeface(FontTypefaces.getInstance(context).getIranSansFont(), FontTypefaces.getInstance(context).getIranSansFont())
                .title("ثبت نام از طریق")
                .titleColor(Color.GRAY)
                .theme(Theme.LIGHT)
                .customView(R.layout.dlg_register, true)
                .cancelable(true)
                .build();
        registerButton = (CustomButton) dialog.findViewById(R.id.btnRegister);
        userNameInput = (CustomEditText) dialog.findViewById(R.id.etUserName);
        passwordInput = (PasswordView) dialog.findViewById(R.id.etPassword);
        phoneInput = (CustomEditText) dialog.findViewById(R.id.etPhone);

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRegisterClicked(v);
            }
        });
        passwordInput.setTypeface(FontTypefaces.getInstance(context).getIranSansFont());

        UnderLinedTextView tvLoginLink = (UnderLinedTextView) dialog.findViewById(R.id.tvLogin);
        tvLoginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginLinkClicked(v);
            }
        });

    }

    /**
     * Later calls ignore their context and only replace the job, which is later handed on to the
     * login, confirm and phone dialogs.
     */
    public static RegisterDialog getInstance(Context context, Job job) {
        if (instance == null)
            instance = new RegisterDialog(context);

        instance.job = job;
        return instance;
    }

    /**
     * This dialog is cancelled before the login dialog is shown, and the login dialog receives the
     * same job.
     */
    private void openLoginDialog() {
        cancel();
        LoginDialog.getInstance(context, instance.job).show();
    }

    private void onLoginLinkClicked(View view) {
        openLoginDialog();
    }

    /**
     * Used as the job given to UpdatePhoneDialog, so ConfirmRegisterDialog still receives this
     * dialog's own job rather than that wrapper.
     */
    final void openHomeDialog() {
        ConfirmRegisterDialog.getInstance(context, instance.job).show();
    }

    /**
     * When validate() fails it has already shown its own error, and nothing is sent.
     */
    final void onRegisterClicked(View view) {
        if (validate()) {
            phoneNumber = phoneInput.getText().toString().trim();
            userName = userNameInput.getText().toString().trim();
            password = passwordInput.getText().toString().trim();

            registerPresenter.register(userName, phoneNumber, password);
        }
    }

    /**
     * The token is saved before the profile, and the FlagHolder(true) event is posted only after
     * both are stored. This dialog is cancelled at the end on both routes.
     */
    public void onRegistered(AuthModel authModel) {
        Toast.makeText(context, R.string.registerTextCrouton, Toast.LENGTH_LONG).show();
        AppManager.saveToken(context, authModel.getToken());
        Toast.makeText(context, "خوش آمدید", Toast.LENGTH_LONG).show();
        UserProfile profile = new UserProfile(authModel);
        AppManager.saveProfile(context, profile);
        EventBus.getDefault().post(new FlagHolder(true));
        // The service is started with the action string FROM_LOGIN after every successful
        // registration.
        Intent i = new Intent(context, RegistrationIntentService.class);
        i.setAction("FROM_LOGIN");
        context.startService(i);
        // An empty phone field goes straight to ConfirmRegisterDialog. Any non-empty number first
        // goes through UpdatePhoneDialog.
        if (phoneNumber.equals(""))
            ConfirmRegisterDialog.getInstance(context, instance.job).show();
        else {
            // UpdatePhoneDialog runs this job right away if the server reports the number as
            // already confirmed. Otherwise it passes the job on to VerifyCodeDialog after the SMS
            // is sent.
            Job job = new Job() {
                @Override
                public void run() {
                    openHomeDialog();
                }
            };
            UpdatePhoneDialog.getInstance(context, job).show();
        }

        cancel();
    }


    @Override
    public void cancelProgressAfterRegister(boolean success, AuthModel model) {
        // The loading dialog is hidden and the button re-enabled on both outcomes. This undoes
        // showProgressBeforeRegister, so a failed attempt can be retried.
        LoadingDialog.getInstance(context).cancel();
        registerButton.setEnabled(true);
        if (success) {
            onRegistered(model);
        } else
            onFailure();

    }

    @Override
    public void killInstance() {
        instance = null;
    }

    @Override
    public void onFailure() {
        Toast.makeText(context, "خطا در ثبت نام", Toast.LENGTH_SHORT).show();
    }

    /**
     * This path goes straight to onRegistered without hiding the loading dialog or re-enabling the
     * button. The cast throws ClassCastException if result is not an AuthModel.
     */
    @Override
    public void onSuccess(Object result) {
        onRegistered((AuthModel) result);
    }

    @Override
    public void setMobileRegistrationValues(String userName, String phoneNumber) {

    }

    /**
     * The phone field is re-read so the analytics label is "WithNumber" for a non-empty number and
     * "Regular" otherwise. Disabling the button blocks repeat submits until
     * cancelProgressAfterRegister runs.
     */
    @Override
    public void showProgressBeforeRegister() {
        LoadingDialog.getInstance(context).show();
        phoneNumber = phoneInput.getText().toString().trim();
        if (!phoneNumber.equals(""))
            AnalyticsTracker.getInstance(context).trackEvent("User", "Register", "WithNumber");
        else
            AnalyticsTracker.getInstance(context).trackEvent("User", "Register", "Regular");
        userName = userNameInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        registerButton.setEnabled(false);
    }

    // The user name must be an e-mail address; the phone number is optional.
    @Override
    public boolean validate() {

        boolean valid = false;


        // Password length is counted after trimming, so surrounding spaces do not count toward the
        // six characters. An empty phone number skips its
        // check, since the number is optional. The e-mail check runs on the untrimmed user name.
        if ((userNameInput.getText().toString().trim()).equals(""))
            userNameInput.setError(FontSpanHelper.buildFontSpan(context
                    , "لطفا نام کاربری خود را وارد نمایید", FontNames.IRANSANS));
        else if (passwordInput.getText().toString().trim().equals(""))
            Toast.makeText(context, "لطفا رمز عبور خود را وارد نمایید", Toast.LENGTH_LONG).show();
        else if (passwordInput.getText().toString().trim().length() < 6)
            Toast.makeText(context, "رمز عبور باید بیشتر از 5 رقم باشد", Toast.LENGTH_LONG).show();
        else if (!(phoneInput.getText().toString().trim()).equals("") && !TelephonyUtils.isValidPhoneNumber(phoneInput.getText().toString().trim()))
            phoneInput.setError(FontSpanHelper.buildFontSpan(context
                    ,"لطفا یک شماره تلفن معتبر وارد نمایید",FontNames.IRANSANS));
        else if(!Utils.isValidEmail(userNameInput.getText().toString()))
            userNameInput.setError(FontSpanHelper.buildFontSpan(context
                    ,"لطفا یک ایمیل معتبر وارد کنید",FontNames.IRANSANS));
        else
            valid = true;

        return valid;
    }

}
