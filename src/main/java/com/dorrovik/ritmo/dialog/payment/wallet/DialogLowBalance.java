/*
 * Shows a no-title dialog with the user's balance and three ways forward: increase the balance,
 * open a subscription, or cancel. The constructor inflates the layout and stores the balance text.
 * show() builds the Dialog, fills the balance line, and wires each action, the back key and the
 * cancel listener. Each action ends in onCancelled, so the listener always gets
 * onDialogCancelListener after the action's own callback.
 */
package com.dorrovik.ritmo.dialog.payment.wallet;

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

/**
 * Payment Wallet
 */
public class DialogLowBalance {
    private Context context;
    public DialogLowBalance.DialogButtonClickListener listener;
    private Dialog dialog;
    private View view;
    private boolean cancelOnTouchOutside = true;
    /**
     * Preformatted balance text. show() appends a space and the currency word from
     * R.string.payment_tooman, so "5000" shows as 5000 followed by that word.
     */
    private String balance;

    public DialogLowBalance(Context context, String balance, DialogButtonClickListener listener) {

        LayoutInflater mInflater = LayoutInflater.from(context);
        view = mInflater.inflate(R.layout.dlg_low_balance, null);
        this.context = context;
        this.balance = balance;
        this.listener = listener;
    }

    public interface DialogButtonClickListener {
        void onDialogClickListener();
        /**
         * Called when the txtInfinite view is tapped.
         */
        void onSubscriptionClickListener();
        void onDialogCancelListener();
    }

    final void onOkClicked(View view) {
        // Reports the increase request, then closes with a cancel notice.
        listener.onDialogClickListener();
        onCancelled();
    }

    final void onCancelClicked(View view) {
        onCancelled();
    }

    // Back key closes the dialog
    final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled;
        // Closes on the back press and consumes it, so the Dialog's default back cancel does not
        // run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCancelled();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Public so callers can close the dialog; dialog is only set once show() runs.
     */
    public void onCancelled() {
        listener.onDialogCancelListener();
        dialog.dismiss();
    }


    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();

        TextView _txtBalance   = (TextView) dialog.findViewById(R.id.txtBalance);
        TextView _txtIncreaseBalance      = (TextView) dialog.findViewById(R.id.txtIncreaseBalance);
        TextView _txtCancel      = (TextView) dialog.findViewById(R.id.txtCancel);


        _txtBalance.setText(balance + " " + context.getString(R.string.payment_tooman));


        _txtCancel.setOnClickListener(this::onCancelClicked);

        if ("playStore".equals("bazaar"))
            dialog.findViewById(R.id.txtInfinite).setVisibility(View.GONE);
        // The subscription view gets its handler whether or not it is visible.
        dialog.findViewById(R.id.txtInfinite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubscriptionClickListener();
                onCancelled();
            }
        });

        _txtIncreaseBalance.setOnClickListener(this::onOkClicked);

        dialog.setOnKeyListener(this::onKey);

        // Reached by a tap outside or another platform cancel. The button paths dismiss and notify
        // through onCancelled.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onDialogCancelListener();
            }
        });


    }
}
