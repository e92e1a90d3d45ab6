/*
 * Asks for a phone number in a borderless, untitled dialog that is prefilled from the stored
 * profile, and reports the outcome through DialogButtonClickListener. Clicks and the back key
 * reach the package-private handlers through small listener classes. Send passes the text to the
 * listener only after Utils.isValidPhoneNumber accepts it; otherwise an error is shown and the
 * dialog stays open. Cancel and back both call cancelDialog, which notifies the listener and then
 * dismisses the dialog.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.Utils;

public class DialogGetPhoneNumber {

    private Dialog dialog;
    private View contentView;
    private boolean cancelableOnTouchOutside = true;
    public DialogButtonClickListener listener;
    private Context context;

    public DialogGetPhoneNumber(Context context, DialogButtonClickListener listener) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dlg_get_phone_number, null);
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(contentView);

        // Touching outside does not close this dialog, so the user leaves through the cancel
        // label, the back key or a valid send.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tvSend = (TextView) dialog.findViewById(R.id.txtSendPhoneNumber);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);

        final EditText edtPhone = (EditText) dialog.findViewById(R.id.edtPhoneNumber);
        // Any exception while reading or reformatting the stored phone number is printed, and the
        // field is left without a prefill.
        try {
            String mdn = AppManager.getProfile(context).getPhone();
            // turn the international 98XXXXXXXXXX form into the local 0XXXXXXXXXX form
            if(mdn.length() == 12 && mdn.startsWith("98")){
                mdn = "0" + mdn.substring(2);
            }
            edtPhone.setText(mdn);
        }catch (Exception e){
            e.printStackTrace();
        }

        txtCancel.setOnClickListener(PhoneNumberCancelListener.create(this));
        tvSend.setOnClickListener(PhoneNumberSendListener.create(this,edtPhone));
        dialog.setOnKeyListener(PhoneNumberKeyListener.create(this));
        // Reports other cancellations of the Dialog; the dismiss() calls in this class do not
        // trigger it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onDialogCancelListener();
            }
        });
    }

    public void cancelDialog() {
        listener.onDialogCancelListener();

        dialog.dismiss();
    }

    final void onCancelClick(View view) {
        cancelDialog();
    }

    /**
     * The listener receives the text exactly as typed. An invalid entry sets the
     * R.string.error_phone_number error and reports nothing.
     */
    final void onSendClick(EditText phone, View view) {
        if (phone.getText() != null && Utils.isValidPhoneNumber(phone.getText().toString())) {
            listener.onDialogClickListener(phone.getText().toString());
            dialog.dismiss();
        }
        else {
            phone.setError(context.getString(R.string.error_phone_number));
        }
    }

    /**
     * Returning true consumes the back key, so the Dialog's own back handling, which would cancel
     * it, does not run; other keys return false and keep their default handling.
     */
    final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelDialog();
            return true;
        }
        return false;
    }

    public interface DialogButtonClickListener {
        void onDialogClickListener(String phoneNumber);

        void onDialogCancelListener();
    }
}
