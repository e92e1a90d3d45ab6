/*
 * Collects an SMS code in a borderless, untitled dialog that does not close on an outside touch,
 * and reports to a DialogButtonClickListener with send, cancel and resend callbacks. Send forwards
 * the text when it has at least three characters and then dismisses; shorter input is ignored
 * without feedback. Cancel and back go through cancelDialog, which notifies the listener and then
 * dismisses. Resend leaves the dialog open.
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

public class DialogVerifySms {

    private Dialog dialog;
    private View contentView;
    private boolean cancelableOnTouchOutside = true;
    public DialogButtonClickListener listener;
    private Context context;


    public DialogVerifySms(Context context, DialogButtonClickListener listener) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dlg_verify_sms, null);
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(contentView);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The send label is the view with id txtIncreaseBalance in dlg_verify_sms.
        TextView tvSend = (TextView) dialog.findViewById(R.id.txtIncreaseBalance);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);

        final EditText edtCode = (EditText)dialog.findViewById(R.id.edtVerifySms);

        txtCancel.setOnClickListener(VerifySmsCancelListener.create(this));

        // Resend is forwarded only when a listener is set, and the dialog stays open so the new
        // code can be entered.
        dialog.findViewById(R.id.txtResendCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onDialogResendListener();
            }
        });
        tvSend.setOnClickListener(VerifySmsSendListener.create(this,edtCode));
        dialog.setOnKeyListener(VerifySmsKeyListener.create(this));

        // Fires for cancellations that skip cancelDialog; the dismiss() calls here do not trigger
        // it.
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

    final void onSendClick(EditText edtText, View view) {
        // For example, "12" is ignored with no error shown, while "123" is forwarded exactly as
        // typed.
        if (edtText.getText() != null && edtText.getText().toString().length() >= 3) {
            listener.onDialogClickListener(edtText.getText().toString());
            dialog.dismiss();
        }
    }
    /**
     * Returning true consumes the back key, so the Dialog's own back handling does not also cancel
     * it.
     */
    final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelDialog();
            return true;
        }
        return false;
    }
    public interface DialogButtonClickListener {
        void onDialogClickListener(String smsCode);
        void onDialogCancelListener();
        void onDialogResendListener();
    }
}
