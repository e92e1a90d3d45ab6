/*
 * Shows a cancelable password-recovery dialog whose text field must hold an e-mail address. A
 * reset click checks the text with Utils.isValidEmail, then trims and lowercases it and hands it
 * to a RecoveryPasswordPresenter. The presenter answers through onRecoveryResponse, and that
 * method closes the dialog only on success. One static instance is reused: getInstance builds it
 * once and swaps its job on every call, and killInstance clears it. The login link closes this
 * dialog and opens LoginDialog with the same job.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.authorization.dialogs.common.BaseDialog;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.dialog.ActionHandlers;
import com.dorrovik.ritmo.utils.common.AnalyticsTracker;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.UnderLinedTextView;
import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.flow.recovery.RecoveryPassword;
import com.dorrovik.ritmo_core.flow.recovery.RecoveryPasswordPresenter;
import com.dorrovik.ritmo_core.flow.recovery.RecoveryPasswordView;

public class ForgetPasswordDialog extends BaseDialog implements RecoveryPasswordView{
    /**
     * Built by the first getInstance call and kept, along with that call's context, until
     * killInstance sets it back to null.
     */
    private static ForgetPasswordDialog instance;
    private CustomButton resetButton;
    private RecoveryPassword recoveryPassword;

    private ForgetPasswordDialog(final Context context){
        this.context = context;
        // The presenter gets this dialog as its view, so recovery results come back through
        // onRecoveryResponse.
        recoveryPassword=new RecoveryPasswordPresenter(new MainModelLayer(context),this);
        dialog = new MaterialDialog.Builder(context)
                .typeface(FontTypefaces.getInstance(context).getIranSansFont(),
                        FontTypefaces.getInstance(context).getIranSansFont())
                .title("بازیابی رمز عبور")
                .titleColor(Color.GRAY)
                .theme(Theme.LIGHT)
                .customView(R.layout.dlg_forget_pass,true)
                .cancelable(true)
                .build();

        // The views are looked up only after build(), because the builder is what inflates the
        // custom layout.
        resetButton = (CustomButton) dialog.findViewById(R.id.btnResetPass);
        final CustomEditText phoneInput = (CustomEditText) dialog.findViewById(R.id.etEmail);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetClicked(phoneInput, v);
            }
        });
        UnderLinedTextView tvLogin = (UnderLinedTextView) dialog.findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLoginDialog(context, v);
            }
        });
    }

    /**
     * Only the first call uses its context. Later calls just replace the job, so the most recent
     * caller's job is the one passed on.
     */
    public static ForgetPasswordDialog getInstance(Context context,Job job){
        if (instance==null){
            instance=new ForgetPasswordDialog(context);
        }
        instance.job=job;
        return instance;
    }
    private void openLoginDialog(Context context, View v){
        try {
            // An exception from cancelling or from opening the login dialog is printed and
            // swallowed, so a click never propagates it.
            cancel();
            LoginDialog.getInstance(context,instance.job).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onResetClicked(CustomEditText phoneInput, View v) {
        if(Utils.isValidEmail(phoneInput.getText().toString().trim())){
            String email = phoneInput.getText().toString().trim().toLowerCase();
            recoveryPassword.recover(email);
        }
    }

    @Override
    public void killInstance() {
        instance=null;
    }

    @Override
    public void onRecoveryResponse(boolean success,Object result) {
        // A failed response is ignored here, and the dialog stays open for another try.
        if(success){
            ActionHandlers.MessageDialog.show(context, "بازیابی",
                    "بازیابی رمز عبور شما با موفقیت انجام شد برای انجام ادامه مراحل به ایمیل خود مراجعه نمایید");
            cancel();
        }
    }

    @Override
    public void sendToTracker() {
        AnalyticsTracker.getInstance(context).trackEvent("User", "ForgetPass");

    }

}
