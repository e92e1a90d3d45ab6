/*
 * Shows a no-title dialog with five fixed radio options and reports which one the user confirms.
 * The options carry no data: show() only binds five radio buttons by id, checks the first, and
 * wires OK, Cancel and the back key. The check handlers share selectedIndex and keep one button
 * checked through uncheckOthers. OK passes that index to the listener, then closes through
 * onCancelled, which also reports a cancel.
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
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorrovik.ritmo.R;

import java.util.ArrayList;

/**
 * Payment Wallet
 */
public class DialogGatewayCharges {

    private Context context;
    public DialogButtonClickListener listener;
    private Dialog dialog;
    private View view;
    private boolean cancelOnTouchOutside = true;
    /**
     * Index 0-4 of the confirmed option. It starts at 0 to match the button that show() checks
     * first.
     */
    private int selectedIndex = 0;
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();


    public DialogGatewayCharges(Context context, DialogButtonClickListener listener) {

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated once with no parent and reused by show(), so show() is meant to run once per
        // instance.
        view = mInflater.inflate(R.layout.dlg_gateway_charges, null);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Unchecks all buttons except selected. Each setChecked(false) calls that button's handler
     * with isChecked false, which the handler ignores.
     */
    private void uncheckOthers(int selected) {
        if (radioButtons != null) {
            for (int i = 0; i < radioButtons.size(); i++) {
                if (i == selected)
                    continue;
                radioButtons.get(i).setChecked(false);
            }
        }
    }

    private void bindViews(Dialog dialog) {
        // Appends r1..r5 in order, so the list index equals the index reported on OK. A second
        // call would add five more entries.
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r1));
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r2));
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r3));
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r4));
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r5));
    }

    public interface DialogButtonClickListener {
        void onDialogClickListener(int index);

        void onDialogCancelListener();
    }

    final void onOkClicked(View view) {
        // The listener gets the index, then onCancelled also sends it a cancel notice.
        listener.onDialogClickListener(selectedIndex);
        onCancelled();
    }

    final void onCancelClicked(View view) {
        onCancelled();
    }

    final void onFirstChecked(CompoundButton button, boolean isChecked) {
        // Only a check counts; the uncheck callbacks from uncheckOthers fall through.
        if (isChecked) {
            selectedIndex = 0;
            uncheckOthers(0);
        }
    }

    final void onSecondChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 1;
            uncheckOthers(1);
        }
    }

    final void onThirdChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 2;
            uncheckOthers(2);
        }
    }

    final void onFourthChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 3;
            uncheckOthers(3);
        }
    }

    final void onFifthChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 4;
            uncheckOthers(4);
        }
    }

    // Back key closes the dialog
    final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled;
        // Both back events are consumed so the Dialog's own back cancel does not run; the close
        // runs once, on key release.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onCancelled();
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Public so callers can close the dialog. It needs show() to have run first, because dialog is
     * null before that.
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

        TextView _txtOk      = (TextView) dialog.findViewById(R.id.txtOk);
        TextView _txtCancel  = (TextView) dialog.findViewById(R.id.txtCancel);


        _txtCancel.setOnClickListener(this::onCancelClicked);

        bindViews(dialog);

        // Checked before the listeners attach, so selectedIndex stays at its initial 0 without a
        // callback.
        radioButtons.get(0).setChecked(true);
        radioButtons.get(0).setOnCheckedChangeListener(this::onFirstChecked);
        radioButtons.get(1).setOnCheckedChangeListener(this::onSecondChecked);
        radioButtons.get(2).setOnCheckedChangeListener(this::onThirdChecked);
        radioButtons.get(3).setOnCheckedChangeListener(this::onFourthChecked);
        radioButtons.get(4).setOnCheckedChangeListener(this::onFifthChecked);
        _txtOk.setOnClickListener(this::onOkClicked);


        dialog.setOnKeyListener(this::onKey);

        // Reached by platform cancels such as a tap outside. The buttons dismiss instead and
        // notify through onCancelled.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onDialogCancelListener();
            }
        });


    }
}
