/*
 * Shows a loading indicator built from the dlg_loading layout, with no title and a transparent
 * background. Touching outside does not close it and every key is consumed, so only dismiss()
 * closes it. show must run before dismiss, because the dialog is created there.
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

import com.dorrovik.ritmo.R;

/**
 * Dialog is used to show Loading Dialog.
 */

public class LoadingDialog {

    private Context context;

    /**
     * Package-private, unlike the other fields, so classes in this package can reach the Dialog
     * directly. It is null until show runs.
     */
    Dialog dialog;

    private View view;

    /**
     * Used only for the cancel-on-outside-touch setting, and nothing in the class changes it.
     */
    private boolean cancelable = false;

    public LoadingDialog(Context context) {
        this.view = LayoutInflater.from(context).inflate(R.layout.dlg_loading, null);
        this.context = context;
    }

    public void show() {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        // Consumes every key, so the back key cannot close the dialog
        dialog.setOnKeyListener (new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
