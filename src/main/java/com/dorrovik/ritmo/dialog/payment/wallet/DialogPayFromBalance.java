/*
 * Shows a title-less dialog built from the dlg_increase_balance layout, with an ok text, an
 * optional cancel text and a subscription entry, and reports the user's choice through
 * DialogButtonClickListener. The constructor only inflates the layout and stores the texts, while
 * show creates the Dialog, fills the views and wires every listener, so show must run before
 * dismiss. Each path that closes through dismiss calls onDialogCancelListener first. An ok or
 * subscription click therefore reports its own callback and then the cancel callback. Back-key
 * presses reach handleKey through PayFromBalanceKeyHandler.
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

public class DialogPayFromBalance {
    /**
     * Used without a null check on every click, key and cancel path, so it must be non-null before
     * the user can interact.
     */
    public DialogButtonClickListener listener;
    /**
     * Stays true in this class, so a tap outside cancels the dialog, and the cancel listener then
     * reports onDialogCancelListener.
     */
    private boolean cancelable = true;
    private String title;
    private String titleColor;
    private String okText;
    private String cancelText;

    private Context context;
    private View contentView;
    private Dialog dialog;

    public DialogPayFromBalance(Context context, String title, String ok, String cancel,String titleColor, DialogButtonClickListener listener) {
        // Inflated once with no parent; show attaches this same view to the Dialog it creates.
        contentView = LayoutInflater.from(context).inflate(R.layout.dlg_increase_balance, null);

        this.context = context;
        this.title = title;
        this.titleColor = titleColor;
        this.okText = ok;
        this.cancelText = cancel;
        this.listener = listener;

    }

    /**
     * Returning true marks the back key as consumed, so the dialog does not cancel itself; dismiss
     * then closes it and reports the cancel. Any other key returns false and keeps its default
     * handling.
     */
    final boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean retVal = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            retVal = true;
            dismiss();
        }

        return retVal;

    }

    public void show() {
        dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        // The views are looked up only after setContentView, so findViewById can find them inside
        // contentView.
        final TextView txtTitle = dialog.findViewById(R.id.txtTitle);

        TextView txtOk = dialog.findViewById(R.id.txtOk);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);

        txtOk.setText(okText);


        // A null cancel text hides the cancel view with GONE, so it takes no space, instead of
        // showing an empty label.
        if (cancelText != null) {
            txtCancel.setText(cancelText);
        } else {
            txtCancel.setVisibility(View.GONE);
        }

        txtTitle.setText(title);
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for a string it cannot parse.
        txtTitle.setTextColor(Color.parseColor(titleColor));


        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // hidden in the bazaar flavor
        if ("playStore".equals("bazaar")) {
            dialog.findViewById(R.id.txtInfinite).setVisibility(View.GONE);
        }

        // The subscription callback runs first, and dismiss then adds onDialogCancelListener.
        dialog.findViewById(R.id.txtInfinite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSubscriptionClickListener();
                dismiss();
            }
        });

        // onDialogClickListener fires before dismiss, so the listener sees the ok callback before
        // the cancel callback.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClickListener();
                dismiss();
            }
        });

        dialog.setOnKeyListener(PayFromBalanceKeyHandler.create(this));
        // Fires only when the dialog is cancelled, for example by an outside tap; dismiss reports
        // the cancel on its own because Dialog.dismiss does not trigger this listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onDialogCancelListener();
            }
        });

    }

    public void dismiss() {
        listener.onDialogCancelListener();
        dialog.dismiss();
    }

    public interface DialogButtonClickListener {
        void onDialogClickListener();

        void onDialogCancelListener();

        void onSubscriptionClickListener();
    }


}
