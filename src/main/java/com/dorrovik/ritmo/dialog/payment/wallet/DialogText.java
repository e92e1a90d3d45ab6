/*
 * Shows a dialog built from the dlg_text layout that holds only a title, whose txtIncreaseBalance
 * view confirms, and which closes on the back key or an outside tap. It reports through an
 * optional DialogButtonClickListener. show creates the Dialog and routes clicks and keys through
 * TextClickHandler and TextKeyHandler to onConfirmClick and handleKey. dismiss needs show to have
 * run first, since the Dialog is created there.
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

public class DialogText {
    public DialogButtonClickListener listener;
    private boolean cancelable = true;
    private String title;
    /**
     * Never changed in this class, so onDialogClickListener always receives 0.
     */
    private int resultCode = 0;

    private Context context;
    private View contentView;
    private Dialog dialog;


    public DialogText(Context context, String title, DialogButtonClickListener listener) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dlg_text, null);


        this.context = context;
        this.title = title;
        this.listener = listener;

    }

    /**
     * Reports the confirm with resultCode; dismiss then also sends onDialogCancelListener, so a
     * confirm produces both callbacks in that order.
     */
    final void onConfirmClick(View v) {
        // A null listener is allowed here and at every other callback site; in that case the
        // dialog just closes.
        if (listener != null) {
            listener.onDialogClickListener(resultCode);
        }
        dismiss();
    }

    /**
     * Consumes only the back key by returning true, so the dialog skips its own cancel, and then
     * dismisses and reports the cancel itself.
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

        final TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        final TextView txtIncreaseBalance = dialog.findViewById(R.id.txtIncreaseBalance);

        txtTitle.setText(title);

        txtIncreaseBalance.setOnClickListener(TextClickHandler.create(this));
        dialog.setOnKeyListener(TextKeyHandler.create(this));
        // Runs only on a cancel such as an outside tap, not when dismiss closes the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDialogCancelListener();
                }

            }
        });
    }

    public void dismiss() {
        if (listener != null) {
            listener.onDialogCancelListener();
        }
        dialog.dismiss();
    }

    public interface DialogButtonClickListener {
        void onDialogClickListener(int resultCode);

        void onDialogCancelListener();
    }
}
