/*
 * Shows the order-confirmation dialog after a payment succeeds: it lists rows from an
 * after-payment adapter, empties the shared basket and broadcasts a refresh. Its archive button
 * posts an archive-fragment event and then closes the dialog. One shared instance is kept, and
 * getInstance rebinds it to the caller's activity. showForOrder must run before dismiss or
 * onArchiveClick, because only showForOrder creates the MaterialDialog.
 */
package com.dorrovik.ritmo.dialog.payment;

import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.basket.AdapterAfterPayment;
import com.dorrovik.ritmo.basket.Basket;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import org.greenrobot.eventbus.EventBus;

import unnamed.TextHolder;

public class AfterPaymentDialog {

    private MaterialDialog dialog;
    private MainActivity activity;
    private static AfterPaymentDialog instance;

    private AfterPaymentDialog(MainActivity activity){
        this.activity = activity;
    }

    public static AfterPaymentDialog getInstance(MainActivity activity){
        // Later calls return the same instance, now bound to
        // whatever activity they pass.
        if(instance == null) instance = new AfterPaymentDialog(activity);
        else instance.activity = activity;
        return instance;
    }

    /**
     * Posting a FragmentArchive with current item 2 lets an EventBus subscriber switch to that
     * archive page; the dialog is closed only after that.
     */
    void onArchiveClick(View view){
        FragmentArchive archive = new FragmentArchive();
        archive.setCurrentItem(2);
        EventBus.getDefault().post(archive);
        dismiss();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void showForOrder(String orderId){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // One font serves as both typefaces the builder takes. show() returns the displayed
        // dialog, so the custom views below can be looked up straight away.
        dialog = builder.theme(Theme.LIGHT).typeface(FontTypefaces.getInstance(activity).getIranSansFont(),
                FontTypefaces.getInstance(activity).getIranSansFont())
                .customView(R.layout.dlg_after_payment, false).show();
        CustomTextView txtOrderId = (CustomTextView) dialog.findViewById(R.id.orderId);
        CustomButton btnGoToArchive = (CustomButton)dialog.findViewById(R.id.btnGoToArchive);
        LinearLayout lst = (LinearLayout)dialog.findViewById(R.id.lst);
        txtOrderId.setText(orderId);
        AdapterAfterPayment afterPayment = new AdapterAfterPayment(activity);
        // Each row is requested with no recycled view and no parent, and rows are appended in
        // adapter order.
        for (int i = 0; i < afterPayment.getCount(); i++){
            lst.addView(afterPayment.getView(i , null , null));
        }
        btnGoToArchive.setOnClickListener(AfterPaymentButtonListener.create(this));
        com.dorrovik.ritmo.basket.Basket.getInstance().clear();

        // A failure while posting the refresh event is printed and does not reach the caller; the
        // dialog is already on screen by then.
        try {
            EventBus.getDefault().post(new TextHolder("refresh"));
        } catch (Exception e){
            e.printStackTrace();
        }

    }
}
