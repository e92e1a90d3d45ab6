/*
 * Shows a no-title payment dialog that states a price, the tax on it and the total. The user picks
 * one of up to three payment gateways from a GatewayModel, and each row shows a description and a
 * downloaded image. The constructor inflates the layout and stores its inputs. show() builds the
 * Dialog, fills the price lines, binds the rows by fixed ids, checks the first radio button and
 * wires the handlers. The three check handlers share selectedIndex and keep the choice exclusive
 * through uncheckOthers. OK passes selectedIndex to the listener, then closes through onCancelled,
 * which also reports a cancel.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.common.PicassoImageDownloader;
import com.dorrovik.ritmo.webservice.model.GatewayModel;

import java.util.ArrayList;

/**
 * Payment Wallet
 */
public class DialogGateway {

    private Context context;
    public DialogButtonClickListener listener;
    private Dialog dialog;
    private View view;
    private boolean cancelOnTouchOutside = true;
    private String title;
    /**
     * Index of the chosen gateway row, reported on OK. It starts at 0 to match the first button
     * checked in show().
     */
    private int selectedIndex = 0;
    private ArrayList<LinearLayout> rows = new ArrayList<>();
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();
    private ArrayList<TextView> descriptionViews = new ArrayList<>();
    private ArrayList<ImageView> imageViews = new ArrayList<>();

    private GatewayModel gatewayModel;
    /**
     * Amount before tax, in the unit named by R.string.payment_tooman. show() derives the tax and
     * total lines from it.
     */
    private int price;

    public DialogGateway(Context context, String title, int price,
                         GatewayModel gatewayModel, DialogButtonClickListener listener) {

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated with no parent and reused by show(), so each instance is meant to be shown
        // once.
        view = mInflater.inflate(R.layout.dlg_gateway, null);
        this.context = context;
        this.title = title;
        this.gatewayModel = gatewayModel;
        this.price = price;
        this.listener = listener;
    }

    /**
     * Unchecks every button except selected. The resulting false-valued callbacks are ignored by
     * the handlers, so the calls do not loop.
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
        // Appends to the lists, so index i in rows, radioButtons, descriptionViews and imageViews
        // refers to row i only if this runs once.
        rows.add(dialog.<LinearLayout>findViewById(R.id.l1));
        rows.add(dialog.<LinearLayout>findViewById(R.id.l2));
        rows.add(dialog.<LinearLayout>findViewById(R.id.l3));

        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r1));
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r2));
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r3));

        descriptionViews.add(dialog.<TextView>findViewById(R.id.t1));
        descriptionViews.add(dialog.<TextView>findViewById(R.id.t2));
        descriptionViews.add(dialog.<TextView>findViewById(R.id.t3));

        imageViews.add(dialog.<ImageView>findViewById(R.id.i1));
        imageViews.add(dialog.<ImageView>findViewById(R.id.i2));
        imageViews.add(dialog.<ImageView>findViewById(R.id.i3));

        // gatewayDetails may hold at most three entries, to fit the three rows. Null entries are
        // skipped and keep the layout's visibility.
        for (int i = 0; i < gatewayModel.gatewayDetails.size(); i++) {
            if (gatewayModel.gatewayDetails.get(i) != null) {
                rows.get(i).setVisibility(View.VISIBLE);
                descriptionViews.get(i).setText(gatewayModel.gatewayDetails.get(i).description);
                // Loads the second image of each detail (index 1), so every non-null detail needs
                // at least two images.
                PicassoImageDownloader.download(context, imageViews.get(i), gatewayModel.gatewayDetails.get(i).images.get(1).url, null);
            }
        }
    }

    /**
     * Receives the chosen gateway index on OK, and a cancel notice on every close.
     */
    public interface DialogButtonClickListener {
        void onDialogClickListener(int index);

        void onDialogCancelListener();
    }

    final void onOkClicked(View view) {
        // The listener sees the chosen index first, then a cancel notice through onCancelled.
        listener.onDialogClickListener(selectedIndex);
        onCancelled();
    }

    final void onCancelClicked(View view) {
        onCancelled();
    }

    final void onFirstChecked(CompoundButton button, boolean isChecked) {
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

    // Back key closes the dialog
    final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled;
        // Both back events are consumed so the Dialog's default back cancel does not also run; the
        // close happens on key release.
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
     * Requires show() to have set dialog. The listener is told here because dismiss() does not
     * trigger the OnCancelListener.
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

        TextView _txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView _txtOk = (TextView) dialog.findViewById(R.id.txtOk);
        TextView _txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        TextView _txtPrice = (TextView) dialog.findViewById(R.id.txtPrice);
        TextView _txtTax = (TextView) dialog.findViewById(R.id.txtTax);
        TextView _txtFinalPrice = (TextView) dialog.findViewById(R.id.txtFinalPrice);


        _txtPrice.setText(price + " " + context.getString(R.string.payment_tooman));
        // Tax always uses the first gateway's tax_percent, whichever row is chosen, and integer
        // division truncates. Example: price 12345 with tax_percent 9 gives 111105 / 100 = 1111,
        // so the total line shows 13456. gatewayDetails must not be empty.
        int tax = (price * gatewayModel.gatewayDetails.get(0).tax_percent) / 100;
        _txtTax.setText(tax + " " + context.getString(R.string.payment_tooman));
        _txtFinalPrice.setText((tax + price) + " " + context.getString(R.string.payment_tooman));

        _txtTitle.setText(title);

        _txtCancel.setOnClickListener(this::onCancelClicked);

        bindViews(dialog);

        // Checked before the listeners attach, so no callback fires and selectedIndex stays 0.
        radioButtons.get(0).setChecked(true);
        radioButtons.get(0).setOnCheckedChangeListener(this::onFirstChecked);
        radioButtons.get(1).setOnCheckedChangeListener(this::onSecondChecked);
        radioButtons.get(2).setOnCheckedChangeListener(this::onThirdChecked);
        _txtOk.setOnClickListener(this::onOkClicked);


        dialog.setOnKeyListener(this::onKey);

        // Covers cancels that the buttons do not handle, such as a tap outside, since
        // cancelOnTouchOutside is true.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onDialogCancelListener();
            }
        });


    }
}
