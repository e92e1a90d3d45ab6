/*
 * Collects a phone number, stores it on the user's profile through UpdateProfilePresenter, then
 * requests an SMS code and hands off to VerifyCodeDialog. show() acts only when
 * AppManager.isProfileComplete is false, and then asks the server whether the number is verified.
 * If it is, the job runs at once; if it is not, or the check fails, the dialog opens. A valid
 * submit is normalized and sent in a ProfileBundle. A successful update triggers an SMS request,
 * and a successful SMS closes this dialog after VerifyCodeDialog opens with the same job. One
 * static instance is reused.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.authorization.dialogs.common.BaseDialog;
import com.dorrovik.ritmo.authorization.dialogs.common.INetworkDialog;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.TelephonyUtils;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.common.Job;
import com.dorrovik.ritmo_core.flow.sms.SendSMSPresenter;
import com.dorrovik.ritmo_core.flow.sms.SendSMSView;
import com.dorrovik.ritmo_core.flow.updateprofile.UpdateProfile;
import com.dorrovik.ritmo_core.flow.updateprofile.UpdateProfilePresenter;
import com.dorrovik.ritmo_core.flow.updateprofile.UpdateProfileView;
import com.dorrovik.ritmo_core.flow.verify.IsNumberVerifyPresenter;
import com.dorrovik.ritmo_core.flow.verify.IsNumberVerifyView;
import com.dorrovik.ritmo_core.model.user.ProfileBundle;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;

public class UpdatePhoneDialog extends BaseDialog implements INetworkDialog, SendSMSView, UpdateProfileView {

    /**
     * Created by the first getInstance call and cleared by killInstance; later calls only swap the
     * job.
     */
    private static UpdatePhoneDialog instance;
    private final CustomEditText phoneInput;
    private String phoneNumber;
    /**
     * Loaded in showProgressBeforeUpdate and written back in showProgressBeforeSendSMS, so it
     * depends on the update callback having run first.
     */
    private UserProfile userSession;
    private UpdateProfile updateProfile;
    private ProfileBundle profileBundle;

    private UpdatePhoneDialog(Context context) {
        this.context = context;
        updateProfile = new UpdateProfilePresenter(new MainModelLayer(context), this);
        dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .typeface(FontTypefaces.getInstance(context).getIranSansFont(),
                        FontTypefaces.getInstance(context).getIranSansFont())
                .customView(R.layout.dlg_verify_get_number,false)
                .cancelable(false)
                .positiveText("انصراف")
                .callback(new MaterialDialog.ButtonCallback(){
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        UpdatePhoneDialog.this.cancel();
                    }
                })
                .build();


        CustomTextView tvCancel = (CustomTextView) dialog.findViewById(R.id.tvClose);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });


        CustomButton btnOk = (CustomButton) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked(v);
            }
        });

        phoneInput= (CustomEditText) dialog.findViewById(R.id.etNumber);
    }

    public static UpdatePhoneDialog getInstance(Context context, Job job) {
        if (instance == null) {
            instance = new UpdatePhoneDialog(context);

        }
        instance.job = job;
        return instance;
    }

    /**
     * An empty field and an invalid number each set an error and send nothing. A valid number is
     * normalized by AppManager before use, and that normalized value is what the later SMS request
     * sends.
     */
    private void submitPhoneNumber(){
        phoneNumber = phoneInput.getText().toString().trim();
        if (!phoneNumber.equals("")) {

            if (TelephonyUtils.isValidPhoneNumber(phoneNumber)) {
                phoneNumber = AppManager.normalizePhoneNumber(phoneNumber);
                UserProfile profile = AppManager.getProfile(context);
                // First and last name come from the saved profile, the normalized number fills
                // both the third and fourth arguments, and the last one is null.
                profileBundle = new ProfileBundle(profile.getFirstName(), profile.getLastName(), phoneNumber, phoneNumber, null);
                updateProfile.update(profileBundle, true);
            } else
                phoneInput.setError("لطفا یک شماره تلفن معتبر وارد نمایید");
        } else
            phoneInput.setError("لطفا شماره تلفن خود را وارد نمایید");
    }

    private void onSubmitClicked(View view) {
        submitPhoneNumber();
    }

    /**
     * The loading dialog is hidden first in every branch. A failed lookup still shows the dialog
     * so the number can be entered. A confirmed number runs the job without ever showing this
     * dialog.
     */
    private void onVerifyStatusLoaded(boolean success, IsVerifyModel result) {
        LoadingDialog.getInstance(context).cancel();
        if (success) {

            if(!result.is_confirmed()){
                // The isShowing check keeps a repeated status result from showing the dialog
                // again.
                if (dialog != null && !dialog.isShowing())
                    dialog.show();
            }
            else
                instance.job.run();
        } else {
            if (dialog != null && !dialog.isShowing())
                dialog.show();
        }
    }

    final void onCancelClicked(View view) {
        cancel();
    }

    /**
     * The number sent is the one last submitted in this dialog, not read from result.
     */
    public void requestSmsVerification(UserInfoModel result) {
        // A new presenter is made for each request, and its outcome returns through
        // showProgressBeforeSendSMS and cancelProgressAfterSendSMS.
        SendSMSPresenter sendSMSPresenter=new SendSMSPresenter(new MainModelLayer(context),this);
        sendSMSPresenter.SendSMS(phoneNumber);
    }


    @Override
    public void cancelProgressAfterSendSMS(boolean success) {

        // On success VerifyCodeDialog is shown with this dialog's job before this dialog cancels.
        // On failure the dialog stays open for a retry.
        if(success){
            LoadingDialog.getInstance(context).cancel();
            Toast.makeText(context, "پیامک فعال سازی ارسال شد لطفا منتظر بمانید", Toast.LENGTH_LONG).show();
            VerifyCodeDialog.getInstance(context,instance.job).show();
            cancel();
        } else {
            LoadingDialog.getInstance(context).cancel();
            onFailure();
        }

    }

    @Override
    public void cancelProgressAfterUpdate(boolean success, UserInfoModel result, String errorMessage) {
        // A successful update chains directly into the SMS request. A failure only shows a toast.
        LoadingDialog.getInstance(context).cancel();

        if (success) {
            requestSmsVerification(result);
        } else
            onFailure();
    }

    @Override
    public void killInstance() {
        instance = null;
    }

    @Override
    public void onFailure() {
        Toast.makeText(context, "خطا در ثبت شماره تلفن", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object result) {
        // Unlike cancelProgressAfterUpdate, this path does not hide the loading dialog before
        // requesting the SMS.
        requestSmsVerification((UserInfoModel) result);
    }

    // Asks the server whether the number is already verified before showing the dialog.
    @Override
    public void show() {
        // A complete profile makes show() do nothing at all. The dialog itself is opened later,
        // only from onVerifyStatusLoaded.
        if (!validate()) {
            LoadingDialog.getInstance(context).show();
            new IsNumberVerifyPresenter(new MainModelLayer(context), new IsNumberVerifyView() {
                @Override
                public void onNumberVerifyStatusLoaded(boolean success, IsVerifyModel result) {
                    onVerifyStatusLoaded(success, result);
                }
            }).load();
        }
    }

    @Override
    public void showProgressBeforeSendSMS() {
        // The profile stores the trimmed field text, which can differ from the normalized number
        // that was sent to the server.
        userSession.setPhone(phoneInput.getText().toString().trim());
        AppManager.saveProfile(context, userSession);

        Toast.makeText(context, "شماره تلفن شما با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
        LoadingDialog.getInstance(context).show();

    }

    @Override
    public void showProgressBeforeUpdate() {
        userSession = AppManager.getProfile(context);
        LoadingDialog.getInstance(context).show();
    }

    @Override
    public boolean validate() {


        // Here validate() reports whether the saved profile is complete, not whether the typed
        // input is valid. A true result makes show() skip everything.
        return  AppManager.isProfileComplete(context);


    }
}
