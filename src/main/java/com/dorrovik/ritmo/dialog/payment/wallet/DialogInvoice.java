/*
 * Shows a no-title invoice dialog in one of two layouts and offers a single action that reports
 * back to the listener. The constructor picks the layout from its view argument. show() builds the
 * Dialog, sets the title, and wires the action, the back key and the cancel listener. Each exit
 * path notifies the listener through onDialogCancelListener.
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
public class DialogInvoice {

    private Context context;
    public DialogButtonClickListener listener;
    private Dialog dialog;
    private View view;
    private boolean cancelOnTouchOutside = true;
    private String title;
    /**
     * Nothing here changes it, so OK always reports index 0.
     */
    private int selectedIndex = 0;


    public DialogInvoice(Context context, String title, String view, DialogButtonClickListener listener) {


        // "charge" in any letter case selects dlg_invoice_charge; any other text selects
        // dlg_invoice. view must not be null.
        if(view.equalsIgnoreCase("charge")) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            this.view = mInflater.inflate(R.layout.dlg_invoice_charge, null);
        }else {
            LayoutInflater mInflater = LayoutInflater.from(context);
            this.view = mInflater.inflate(R.layout.dlg_invoice, null);
        }
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public interface DialogButtonClickListener {
        void onDialogClickListener(int index);

        void onDialogCancelListener();
    }

    final void onOkClicked(View view) {
        // The listener gets index 0, then a cancel notice through onCancelled.
        listener.onDialogClickListener(selectedIndex);
        onCancelled();
    }

    // Back key closes the dialog
    final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled;
        // Closes on the back press itself and consumes the event, so the Dialog's default back
        // cancel does not also fire.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCancelled();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Needs show() to have set dialog. The listener is told here because dismiss() does not reach
     * the OnCancelListener.
     */
    private void onCancelled() {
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

        TextView _txtTitle   = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView _txtIncreaseBalance      = (TextView) dialog.findViewById(R.id.txtIncreaseBalance);
        _txtTitle.setText(title);

        // The increase-balance text is the only confirm action, so both layouts must contain
        // txtTitle and txtIncreaseBalance.
        _txtIncreaseBalance.setOnClickListener(this::onOkClicked);

        dialog.setOnKeyListener(this::onKey);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onDialogCancelListener();
            }
        });


    }
}
