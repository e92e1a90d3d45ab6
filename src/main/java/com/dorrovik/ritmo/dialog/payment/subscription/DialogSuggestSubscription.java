/*
 * Shows a borderless, untitled dialog with two choices and reports them to a
 * DialogButtonClickListener. The increase-balance label calls onDialogClickListener and then
 * dismisses the dialog. The cancel label and the back key go through cancelDialog, which notifies
 * onDialogCancelListener and then dismisses. Click and key events arrive through small forwarding
 * listener classes.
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
import android.widget.TextView;

import com.dorrovik.ritmo.R;

public class DialogSuggestSubscription {

    private Dialog dialog;
    private View contentView;
    private boolean cancelableOnTouchOutside = true;
    public DialogButtonClickListener listener;
    private Context context;

    public DialogSuggestSubscription(Context context, DialogButtonClickListener listener) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dlg_suggest_subscription, null);
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(contentView);

        // The field is true, so a touch outside cancels the dialog, and the cancellation reaches
        // the listener through the OnCancelListener set below.
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        dialog.show();

        TextView tvIncreaseBalance = (TextView) dialog.findViewById(R.id.txtIncreaseBalance);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        txtCancel.setOnClickListener(SuggestSubscriptionCancelListener.create(this));
        tvIncreaseBalance.setOnClickListener(SuggestIncreaseBalanceListener.create(this));
        dialog.setOnKeyListener(SuggestSubscriptionKeyListener.create(this));

        // Catches cancellations that do not pass through cancelDialog, such as the outside touch;
        // dismiss() does not fire it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onDialogCancelListener();
            }
        });
    }

    /**
     * Needs show() to have run first, since dialog is created there.
     */
    public void cancelDialog() {
        listener.onDialogCancelListener();

        dialog.dismiss();
    }

    final void onCancelClick(View view) {
        cancelDialog();
    }

    final void onIncreaseClick(View view) {
        listener.onDialogClickListener();
        dialog.dismiss();
    }

    /**
     * Returning true consumes the back key, which keeps the Dialog from also cancelling itself;
     * other keys are left to default handling.
     */
    final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelDialog();
            return true;
        }
        return false;
    }

    public interface DialogButtonClickListener {
        void onDialogClickListener();

        void onDialogCancelListener();
    }
}
