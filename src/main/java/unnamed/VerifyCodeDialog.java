/*
 * Singleton phone-verification dialog. The user types the code received by SMS and confirms;
 * VerifyPresenter checks it, and on success the number is marked verified and the Job given to
 * getInstance runs. The constructor builds a non-cancelable MaterialDialog, wires the confirm,
 * close and resend clicks to this class through small listener classes, and starts a one-minute
 * countdown whose end reveals the resend button through CountdownCallback. SendSMSPresenter and
 * VerifyPresenter report back through the progress methods here, which show and cancel the shared
 * LoadingDialog, and killInstance clears the static instance so the next getInstance builds a new
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.authorization.dialogs.common.BaseDialog;
import com.dorrovik.ritmo.authorization.dialogs.common.INetworkDialog;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.dialog.job.JobRunner;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.date.CountDownManager;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.flow.sms.SendSMS;
import com.dorrovik.ritmo_core.flow.sms.SendSMSPresenter;
import com.dorrovik.ritmo_core.flow.sms.SendSMSView;
import com.dorrovik.ritmo_core.flow.verify.Verify;
import com.dorrovik.ritmo_core.flow.verify.VerifyPresenter;
import com.dorrovik.ritmo_core.flow.verify.VerifyView;

import java.util.Calendar;
import java.util.Date;

public class VerifyCodeDialog extends BaseDialog implements INetworkDialog, SendSMSView, VerifyView {

    /**
     * Shared across calls; getInstance creates a new one only after killInstance has set this to
     * null.
     */
    private static VerifyCodeDialog instance;
    private final CustomButton confirmButton;
    final CustomButton resendButton;
    private CustomEditText codeInput;
    private CustomTextView closeView;
    CustomTextView countdownView;

    private Verify verifier;
    private SendSMS smsSender;
    /**
     * Written by validate and read by onConfirmClicked, so validate has to run first.
     */
    private String code;
    private VerifyCodeDialog(Context context) {

        // context, dialog and job are not declared in this class; they come from BaseDialog.
        this.context =context;
        verifier =new VerifyPresenter(new MainModelLayer(context), this);
        smsSender=new SendSMSPresenter(new MainModelLayer(context), this);
        // cancelable(false) stops back presses and outside touches from closing the dialog, and
        // autoDismiss(false) leaves closing to the code; build() creates the dialog without
        // showing it.
        dialog = new MaterialDialog.Builder(context).theme(Theme.LIGHT).autoDismiss(false).cancelable(false).typeface(
                FontTypefaces.getInstance(context).getIranSansFont()
                , FontTypefaces.getInstance(context).getIranSansFont()).customView(R.layout.dlg_verify_send_code, false).build();
        confirmButton =(CustomButton) dialog.findViewById(R.id.btnOk);
        confirmButton.setOnClickListener(ConfirmClickListener.create(this));
        codeInput = (CustomEditText) dialog.findViewById(R.id.etCode);
        closeView = (CustomTextView) dialog.findViewById(R.id.tvClose);
        resendButton = (CustomButton) dialog.findViewById(R.id.btnResendCode);
        countdownView=(CustomTextView) dialog.findViewById(R.id.tvCountDownTimer);
        closeView.setOnClickListener(CloseClickListener.create(this));
        resendButton.setOnClickListener(ResendClickListener.create(this, context));
        // The countdown starts when the object is built, not when the dialog is shown.
        startCountdown();
    }

    /**
     * An existing instance is reused with its original context and views; only the job is
     * replaced, so the latest caller's job is the one run after verification.
     */
    public static VerifyCodeDialog getInstance(Context context, final Job job) {
        if(instance==null)
        {
            instance = new VerifyCodeDialog(context) ;
        }
        instance.job = job;
        return instance;
    }

    /**
     * Counts down one minute from now in 1000 ms steps, with the resend button hidden until the
     * end. The context must be an Activity or the cast throws. CountDownManager keeps one
     * countdown per process, so one left running for an earlier instance is stopped first.
     */
    private void startCountdown() {
        //initialize count down for resend
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 1);
        Date date = new Date(calendar.getTimeInMillis());
        ((Activity) context).runOnUiThread(HideResendButtonRunnable.create(this));
        CountDownManager.stop();
        CountDownManager.start(date, 0, 1000, new CountdownCallback(this));
    }

    void sendCode(Context context, View view){
        // The number comes from the stored profile; the context parameter shadows the field, and
        // the view is not used.
        String num = AppManager.getProfile(context).getPhone();
        smsSender.SendSMS(num);
    }

    void onCloseClicked(View view) {
        cancel();
    }

    final void hideResendButton() {
        resendButton.setVisibility(View.GONE);
    }

    final void onConfirmClicked(View view) {
        if (validate ()) {
            verifier.verify(code);
        }
    }

    /**
     * Cancels the dialog, records the number as verified, then runs the pending job through
     * JobRunner.
     */
    public void onVerified(Void aVoid) {
        cancel();
        AppManager.setNumberVerified(context,true);
        JobRunner.run(context, instance.job);
    }

    @Override
    public void cancelProgressAfterSendSMS(boolean success) {
        LoadingDialog.getInstance(context).cancel();
        // The button is re-enabled on both outcomes; on success it is hidden again and a new
        // one-minute countdown starts, and on failure it stays as it was so the user can try
        // again.
        resendButton.setEnabled(true);
        if(success)
        {
            resendButton.setVisibility(View.GONE);
            startCountdown();
        }
        else
        {
            Toast.makeText(context,"ارسال مجدد پیامک با خطا مواجه شد",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void cancelProgressAfterVerify(boolean success) {
        LoadingDialog.getInstance(context).cancel();
        if(success)
        {
           onVerified(null);
        }
        else
        {
            onFailure();
        }
    }

    @Override
    public void killInstance() {
        instance = null;
    }

    @Override
    public void onFailure() {
        Toast.makeText(context, "خطا در فعال سازی کد شما اشتباه می باشد",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object response) {
     onVerified((Void)response);
    }

    @Override
    public void showProgressBeforeSendSMS() {
        LoadingDialog.getInstance(context).show();
        // Disabling the button while the request runs stops a second tap from sending another SMS.
        resendButton.setEnabled(false);
    }

    @Override
    public void showProgressBeforeVerify() {
        LoadingDialog.getInstance(context).show();
    }

    @Override
    public boolean validate() {
        // Also stores the trimmed text in code as a side effect; only emptiness is checked, e.g. "
        // " becomes "" and sets the field error.
        code = codeInput.getText().toString().trim();
        boolean valid = true;
        if (code.equals("") ) {
            codeInput.setError( "لطفا کد فعال سازی خود را وارد نمایید");
            valid = false;
        }
        return valid;
    }
}
