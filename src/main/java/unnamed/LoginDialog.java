/*
 * Presents a cancelable login dialog and drives login through a presenter that reports back to
 * this class as its view. A login tap validates both inputs and hands the trimmed credentials to
 * the presenter. showProgressBeforeLogin and cancelProgressAfterLogin disable and then re-enable
 * the button around a loading dialog, and the latter routes to success or failure. On success the
 * token and profile are stored, the cache is cleared, subscribers are notified and the pending Job
 * runs before the dialog closes. The register and forget-password links close this dialog and open
 * the matching one with the same Job.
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
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.LoginEditText;
import com.dorrovik.ritmo.utils.widgets.common.PasswordView;
import com.dorrovik.ritmo.utils.widgets.common.UnderLinedTextView;
import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.flow.login.Login;
import com.dorrovik.ritmo_core.flow.login.LoginPresenter;
import com.dorrovik.ritmo_core.flow.login.LoginView;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import org.greenrobot.eventbus.EventBus;

public class LoginDialog extends BaseDialog implements INetworkDialog, LoginView {

    private static LoginDialog instance;
    private Login login;
    private CustomButton loginButton;
    private LoginEditText usernameInput;
    private PasswordView passwordInput;
    /**
     * The last submitted credentials, set only after validation passes.
     */
    private String username, password;

    private LoginDialog(Context context) {
        this.context = context;
        // The presenter receives this dialog as its view, so its results come back through the
        // LoginView methods below.
        login = new LoginPresenter(new MainModelLayer(context), this);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .typeface(FontTypefaces.getInstance(context).getIranSansFont(), FontTypefaces.getInstance(context).getIranSansFont())
                .title("ورود")
                .titleColor(Color.GRAY)
                .theme(Theme.LIGHT)
                .customView(R.layout.dlg_login, true)
                .cancelable(true);

        dialog = builder.build();

        UnderLinedTextView registerLink = (UnderLinedTextView) dialog.findViewById(R.id.tvRegister);

        UnderLinedTextView forgetPasswordLink = (UnderLinedTextView) dialog.findViewById(R.id.tvForgetPassword);

        loginButton = (CustomButton) dialog.findViewById(R.id.btnLogin);

        usernameInput = (LoginEditText) dialog.findViewById(R.id.etUserName);

        passwordInput = (PasswordView) dialog.findViewById(R.id.etPassword);

        passwordInput.setTypeface(FontTypefaces.getInstance(context).getIranSansFont());

        loginButton.setOnClickListener(view -> onLoginClick(view));

        registerLink.setOnClickListener(view -> onRegisterClick(view));

        forgetPasswordLink.setOnClickListener(view -> onForgetPasswordClick(view));
    }

    /**
     * gets the instance of the class
     * however we make this Singleton object and make it null when dialog is canceled
     *
     * @param context params: context
     * @return instance
     */
    public static LoginDialog getInstance(Context context, Job job) {
        if (instance == null) {
            instance = new LoginDialog(context);
        }

        // The dialog is built once with the first context; later calls only swap the Job that runs
        // after a successful login.
        instance.job = job;

        return instance;
    }

    /**
     * handles clicking on forget password link
     */
    private void showForgetPasswordDialog() {
        // Closes this dialog first, then opens the next singleton with the same Job so the pending
        // action is carried over.
        cancel();
        ForgetPasswordDialog.getInstance(context, instance.job).show();
    }

    /**
     * handles clicking on forget password button
     *
     * @param view clicked view
     */
    private void onForgetPasswordClick(View view) {
        showForgetPasswordDialog();
    }

    /**
     * handles clicking on register button
     */
    private void showRegisterDialog() {
        // The same hand-off as the forget-password path: cancel here, then pass the Job on to the
        // register dialog.
        cancel();
        RegisterDialog.getInstance(context, instance.job).show();
    }

    /**
     * handles clicking on register button
     *
     * @param view clicked view
     */
    final void onRegisterClick(View view) {
        showRegisterDialog();
    }

    /**
     * handles clicking on login button
     *
     * @param view clicked view
     */
    final void onLoginClick(View view) {
        // Credentials are read only after validate() passes, and both are trimmed, so "  user1 "
        // is sent as "user1".
        if (validate()) {
            username = usernameInput.getText().toString().trim();
            password = passwordInput.getText().toString().trim();
            login.login(username, password);
        }
    }

    public void onLoginSuccess(AuthModel model) {
        AnalyticsTracker.getInstance(context).logEvent("User", "Login");

        AppManager.saveToken(context, model.getToken());
        UserProfile profile = new UserProfile(model);
        AppManager.saveProfile(context, profile);
        CacheProvider.getInstance(new MainModelLayer(context)).clearCache();
        EventBus.getDefault().post(new FlagHolder(true));
        // The FROM_LOGIN action marks this start on the Intent the service receives.
        Intent intent = new Intent(context, RegistrationIntentService.class);
        intent.setAction("FROM_LOGIN");
        context.startService(intent);
        // A Job that throws is printed and swallowed, and cancel() below still runs, so the dialog
        // closes either way.
        try {
            job.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cancel();
    }

    @Override
    public void cancelProgressAfterLogin(boolean isSuccess, AuthModel model) {
        // Undoes showProgressBeforeLogin by re-enabling the button and closing the loading dialog
        // before either outcome is handled.
        loginButton.setEnabled(true);
        LoadingDialog.getInstance(context).cancel();
        if (isSuccess) {
            onLoginSuccess(model);
        } else {
            onFailure();
        }
    }

    @Override
    public void killInstance() {
        instance = null;
    }

    @Override
    public void onFailure() {
        // Shows a short fixed toast and leaves the dialog open for another try.
        Toast.makeText(context, "لطفا در وارد کردن اطلاعات دقت نمایید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to AuthModel; any other type throws ClassCastException here.
        AuthModel model = (AuthModel) result;
        onLoginSuccess(model);
    }

    @Override
    public void showProgressBeforeLogin() {
        // Disabling the button blocks further taps, and with them duplicate login requests, until
        // cancelProgressAfterLogin re-enables it.
        loginButton.setEnabled(false);
        LoadingDialog.getInstance(context).show();
    }

    @Override
    public boolean validate() {
        boolean validate = usernameInput.validate();
        // The && short-circuits, so isPasswordValid is not called when the username check fails.
        validate = validate && passwordInput.isPasswordValid();
        return validate;
    }
}
