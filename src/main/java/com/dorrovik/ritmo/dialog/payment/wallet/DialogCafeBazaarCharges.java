/*
 * Shows a no-title dialog that lists up to five purchasable items from a list of SkuDetails and
 * lets the user pick one with radio buttons before confirming. Each non-null entry gets one row
 * with its price. The constructor only inflates the layout and stores its inputs. show() builds
 * the Dialog, binds the five rows, radio buttons and price views by fixed ids, checks the first
 * button and wires the handlers. The check handlers share selectedIndex and keep the choice
 * exclusive through uncheckOthers. OK reports selectedIndex to the listener, then runs the same
 * close path as Cancel and the back key, which also reports a cancel.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.cafeBazar_library.SkuDetails;

import java.util.ArrayList;

/**
 * Payment Wallet
 */
public class DialogCafeBazaarCharges {

    private Context context;
    public DialogButtonClickListener listener;
    private Dialog dialog;
    private View view;
    /**
     * Passed to setCanceledOnTouchOutside in show(). Nothing here changes it, so a tap outside
     * cancels the dialog and reaches the OnCancelListener.
     */
    private boolean cancelOnTouchOutside = true;
    private String title;
    /**
     * Index into skuDetails of the checked row. It starts at 0 to match the first button, which
     * show() checks before any listener is attached.
     */
    private int selectedIndex = 0;
    /**
     * bindViews fills these lists in id order (l1..l5, r1..r5, t1..t5), so index i in each list
     * refers to the same row and to skuDetails entry i.
     */
    private ArrayList<LinearLayout> rows = new ArrayList<>();
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();
    private ArrayList<TextView> priceViews = new ArrayList<>();


    private com.dorrovik.ritmo.utils.common.list.ArrayList<SkuDetails> skuDetails;

    public DialogCafeBazaarCharges(Context context, String title,
                                   com.dorrovik.ritmo.utils.common.list.ArrayList<SkuDetails> skuDetails,
                                   DialogButtonClickListener listener) {

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated once here with no parent, and show() hands this same view to the Dialog, so
        // show() is meant to run once per instance.
        view = mInflater.inflate(R.layout.dlg_cafe_bazaar_charges, null);
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.skuDetails = skuDetails;
    }

    /**
     * Keeps the choice exclusive by unchecking every button except the one at selected. Each
     * setChecked(false) fires that button's listener with isChecked false, which the handlers
     * ignore, so the calls do not recurse.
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
        // The lists are appended to, not replaced, so this must run once; a second call would
        // leave the first dialog's views at indices 0-4.
        rows.add(dialog.<LinearLayout>findViewById(R.id.l1));
        rows.add(dialog.<LinearLayout>findViewById(R.id.l2));
        rows.add(dialog.<LinearLayout>findViewById(R.id.l3));
        rows.add(dialog.<LinearLayout>findViewById(R.id.l4));
        rows.add(dialog.<LinearLayout>findViewById(R.id.l5));

        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r1));
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r2));
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r3));
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r4));
        radioButtons.add(dialog.<RadioButton>findViewById(R.id.r5));

        priceViews.add(dialog.<TextView>findViewById(R.id.t1));
        priceViews.add(dialog.<TextView>findViewById(R.id.t2));
        priceViews.add(dialog.<TextView>findViewById(R.id.t3));
        priceViews.add(dialog.<TextView>findViewById(R.id.t4));
        priceViews.add(dialog.<TextView>findViewById(R.id.t5));

        // skuDetails must hold at most five entries, since rows and priceViews have five. A null
        // entry is skipped and its row keeps the layout's visibility. Example: entries [a, null,
        // c] show rows 1 and 3 with the prices of a and c.
        for (int i = 0; i < skuDetails.size(); i++) {
            if (skuDetails.get(i) != null) {
                rows.get(i).setVisibility(View.VISIBLE);
                priceViews.get(i).setText(skuDetails.get(i).getPrice());
            }
        }
    }

    /**
     * Receives the chosen index on OK, and a cancel notice whenever the dialog closes or is
     * cancelled.
     */
    public interface DialogButtonClickListener {
        void onDialogClickListener(int index);

        void onDialogCancelListener();
    }

    final void onOkClicked(View view) {
        // The listener gets onDialogClickListener first, then onCancelled also calls
        // onDialogCancelListener before dismissing.
        listener.onDialogClickListener(selectedIndex);
        onCancelled();
    }

    final void onCancelClicked(View view) {
        onCancelled();
    }

    final void onFirstChecked(CompoundButton button, boolean isChecked) {
        // Only the checked transition counts; the false events raised by uncheckOthers fall
        // through.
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
        // Both the down and up back events are consumed, so the Dialog's own back handling does
        // not cancel it as well; the close runs once, on key release.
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
     * invoke the OnCancelListener set in show().
     */
    private void onCancelled() {
        listener.onDialogCancelListener();
        dialog.dismiss();
    }


    public void show() {
        dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();

        TextView _txtTitle   = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView _txtOk      = (TextView) dialog.findViewById(R.id.txtOk);
        TextView _txtCancel  = (TextView) dialog.findViewById(R.id.txtCancel);


        _txtTitle.setText(title);

        _txtCancel.setOnClickListener(this::onCancelClicked);

        bindViews(dialog);

        // Checked before the listeners are attached, so no callback fires and selectedIndex stays
        // 0.
        radioButtons.get(0).setChecked(true);
        radioButtons.get(0).setOnCheckedChangeListener(this::onFirstChecked);
        radioButtons.get(1).setOnCheckedChangeListener(this::onSecondChecked);
        radioButtons.get(2).setOnCheckedChangeListener(this::onThirdChecked);
        radioButtons.get(3).setOnCheckedChangeListener(this::onFourthChecked);
        radioButtons.get(4).setOnCheckedChangeListener(this::onFifthChecked);
        _txtOk.setOnClickListener(this::onOkClicked);


        dialog.setOnKeyListener(this::onKey);

        // Fires on a platform cancel such as a tap outside. The explicit close paths call dismiss
        // instead and notify through onCancelled.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onDialogCancelListener();
            }
        });


    }
}
