/*
 * Shows a no-title confirmation dialog with a coloured title, an OK button and an optional cancel
 * button, and reports how the user leaves it. The constructor inflates the layout and stores the
 * texts. show() builds the Dialog, applies the texts and wires the buttons, the back key and the
 * cancel listener. The buttons and the back key end in onCancelled, so OK notifies the listener
 * twice: first the click, then the cancel.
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
public class DialogIncreaseBalance {

    private Context context;
    private Dialog dialog;
    private View view;
    private boolean cancelOnTouchOutside = true;
    private String title;
    /**
     * Colour string for the title, passed to Color.parseColor. That accepts forms such as #RRGGBB
     * or #AARRGGBB and throws IllegalArgumentException on text it cannot parse.
     */
    private String color;
    private String okText;
    private String cancelText;
    public DialogIncreaseBalance.DialogButtonClickListener listener;

    public DialogIncreaseBalance(Context context, String title, String okText, String cancelText,
                                 String color, DialogButtonClickListener listener) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        view = mInflater.inflate(R.layout.dlg_increase_balance, null);
        this.context = context;
        this.title = title;
        this.color = color;
        this.okText = okText;
        this.cancelText = cancelText;
        this.listener = listener;
    }


    public interface DialogButtonClickListener {
        void onDialogClickListener();

        void onDialogCancelListener();
    }

    // Back key closes the dialog
    final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled;
        // Closes on the key press itself, without waiting for the release as the list dialogs do,
        // and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCancelled();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }


    /**
     * Public so a caller can close the dialog. It needs show() to have run first, because dialog
     * is set there.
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

        TextView _txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView _txtOk = dialog.findViewById(R.id.txtOk);
        TextView _txtCancel = dialog.findViewById(R.id.txtCancel);

        if ("playStore".equals("bazaar"))
            dialog.findViewById(R.id.txtInfinite).setVisibility(View.GONE);

        _txtOk.setText(okText);
        // A null cancelText hides the cancel button, leaving OK, the back key and a tap outside as
        // the ways out.
        if(cancelText != null) {
            _txtCancel.setText(cancelText);
        }else
            _txtCancel.setVisibility(View.GONE);


        _txtTitle.setText(title);
        _txtTitle.setTextColor(Color.parseColor(color));


        _txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelled();
            }
        });

        _txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notifies the confirm first, then onCancelled sends the cancel notice and
                // dismisses.
                listener.onDialogClickListener();
                onCancelled();
            }
        });

        dialog.setOnKeyListener(this::onKey);

        // Fires for platform cancels such as a tap outside. The button paths call dismiss, which
        // does not reach this listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onDialogCancelListener();
            }
        });


    }
}
