/*
 * Shows a dialog built from the dlg_edit_email layout, with no title and a transparent background,
 * in which the user types an email address. show builds the Dialog and wires the save view so that
 * the text reaches the listener only once Utils.isValidEmail accepts it. The back key, routed
 * through EditEmailKeyListener into handleKey, and an ordinary cancel both report to the
 * listener's cancel method. cancel needs show to have run first, because the dialog field is
 * assigned only there.
 */
package com.dorrovik.ritmo.dialog;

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

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.common.Utils;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

/**
 * Dialog is used to show Edit Email text message dialog.
 */

public class DialogEditEmail {

    private Context context;

    private Dialog dialog;

    private View view;

    private boolean cancelable = true;

    public DialogEditEmail(Context context, DialogButtonClickListener listener) {
        this.view = LayoutInflater.from(context).inflate(R.layout.dlg_edit_email, null);
        this.context = context;
        this.listener = listener;
    }

    public DialogButtonClickListener listener;

    public interface DialogButtonClickListener {

        void onDialogClickListener(String email);

        void onDialogCancelListener();
    }

    public void show() {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        final EditText editText = (EditText)dialog.findViewById(R.id.edtEmail);
        CustomTextView txtSave = (CustomTextView) dialog.findViewById(R.id.txtSave);
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is read again on each click. A valid address does not close the dialog,
                // so the listener decides when to dismiss it.
                if(!Utils.isValidEmail(editText.getText().toString()))
                {
                    editText.setError(context.getString(R.string.please_enter_valid_email));
                }
                else
                    listener.onDialogClickListener(editText.getText().toString());

            }
        });

        dialog.setOnKeyListener(EditEmailKeyListener.create(this));

        dialog.setOnCancelListener (new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onDialogCancelListener();
            }
        });

    }

    final boolean handleKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean status = false;

        // Consumes only the back key, which runs cancel() to notify the listener and dismiss the
        // dialog. Dismissing does not fire the OnCancelListener, so the listener is told once.
        // Other keys return false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            status = true;
        }

        return status;
    }

    public void cancel() {
        listener.onDialogCancelListener();
        dialog.dismiss();
    }
}
