/*
 * Drives checkout in two ways. For a basket, it fills the dialog with basket rows, totals and
 * payment gateways fetched through a GateWayListPresenter. For a single song, show() starts a
 * PaymentFlow instead. Gateway loading is split: prepareBeforeListLoaded caches and clears the
 * gateway container, and onLoadedList appends rows to it, so the first must run before the second.
 * When an order completes, the basket items are persisted and then the after-payment dialog is
 * shown.
 */
package com.dorrovik.ritmo.dialog.payment;

import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.basket.AdapterBasketItems;
import com.dorrovik.ritmo.adapter.basket.AdapterBasketPayment;
import com.dorrovik.ritmo.authorization.dialogs.common.IDialog;
import com.dorrovik.ritmo.basket.Basket;
import com.dorrovik.ritmo.basket.BasketItem;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.payment.PaymentFlow;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.common.list.ListMapper;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.flow.payment.GateWayList;
import com.dorrovik.ritmo_core.flow.payment.GateWayListPresenter;
import com.dorrovik.ritmo_core.flow.payment.GateWayListView;
import com.dorrovik.ritmo_core.model.payment.GateWayListModel;

import org.greenrobot.eventbus.EventBus;

public class PaymentDialog implements IDialog, GateWayListView {

    private MaterialDialog dialog;
    /**
     * This field is static, so each new PaymentDialog replaces the activity that every instance
     * uses.
     */
    private static MainActivity mainActivity;
    private LinearLayout gateWaysLayout;
    private Song song;
    private ProductType productType;
    private GateWayList gateWayList;
    private PaymentHelperListener paymentListener;
    /**
     * Guards show() so a second tap cannot start another payment while one is running; both
     * payment callbacks reset it.
     */
    private boolean paymentInProgress = false;

    enum ProductType {
        ALBUM, SONG
    }


    /* constructor is used for basket payment */
    public PaymentDialog(MainActivity mainActivity){
        // The basket constructor leaves song and paymentListener null, so show() does nothing for
        // this kind of dialog.
        PaymentDialog.mainActivity = mainActivity;
        this.productType = ProductType.SONG;
        gateWayList = new GateWayListPresenter(new MainModelLayer(mainActivity) ,this);
    }

    /* constructor is used for separate song purchase */
    public PaymentDialog(MainActivity mainActivity, Song song, PaymentHelperListener paymentListener){
        PaymentDialog.mainActivity = mainActivity;
        this.song = song;
        this.productType = ProductType.SONG;
        this.gateWayList = new GateWayListPresenter(new MainModelLayer(mainActivity),this);
        this.paymentListener = paymentListener;
    }

    void onCloseClick(View view){
        dialog.dismiss();
    }

    /**
     * BasketItemConsumer calls this once per basket item from onOrderCompleted.
     */
    static void clearBasket(BasketItem it){
        it.persistEntity();
    }

    /**
     * Needs dialog to be set, since every view lookup here goes through it.
     */
    public void setupViews() {
        renderBasketItems();
        loadGateWays();
        CustomTextView title = (CustomTextView) dialog.findViewById(R.id.tvTitle);
        CustomTextView price = (CustomTextView) dialog.findViewById(R.id.totalPrice);
        CustomTextView closeButton = (CustomTextView) dialog.findViewById(R.id.tvClose);
        closeButton.setOnClickListener(PaymentDialogCloseListener.create(this));
        title.setText(Basket.getInstance().getPurchaseSummary());
        price.setText(Basket.getInstance().getPayableMessage());
    }

    @Override
    public void killInstance() {
    }

    public void onOrderCompleted(String msg) {
        dialog.dismiss();
        // Items are persisted before showForOrder runs because showForOrder clears the shared
        // basket; in the other order there would be nothing left to persist.
        ListMapper.forEach(Basket.getInstance().getAllItems(), BasketItemConsumer.getInstance());
        AfterPaymentDialog dialog = AfterPaymentDialog.getInstance(this.mainActivity);
        dialog.showForOrder(msg);
    }

    public void renderBasketItems() {
        LinearLayout lst = (LinearLayout) dialog.findViewById(R.id.lstBasket);
        // The list is cleared first so that calling this again does not duplicate rows.
        lst.removeAllViews();
        AdapterBasketItems basketItems = new AdapterBasketItems(this.mainActivity , com.dorrovik.ritmo.basket.Basket.getInstance().getAllItems());
        for (int i = 0; i < basketItems.getCount(); i++){
            lst.addView(basketItems.getView(i , null , null));
        }
    }

    public void loadGateWays(){
        gateWayList.load();
    }

    @Override
    public void cancel() {
        if(dialog != null) dialog.cancel();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void onLoadedList(boolean status, GateWayListModel[] gateWayListModels) {
        // A false status adds nothing, so the container stays as empty as prepareBeforeListLoaded
        // left it.
        if(status){
            AdapterBasketPayment basketPayment = new AdapterBasketPayment(this.mainActivity , gateWayListModels);
            for (int i = 0; i < basketPayment.getCount(); i++)
            {
                gateWaysLayout.addView(basketPayment.getView(i , null , null));
            }

        }

    }

    @Override
    public void prepareBeforeListLoaded() {
        this.gateWaysLayout = (LinearLayout) dialog.findViewById(R.id.lstGateWays);
        gateWaysLayout.removeAllViews();
    }

    @Override
    public void show() {

        // Both constructors set productType to SONG, so in practice the song check and the
        // in-progress flag decide whether payment starts.
        if(this.productType == ProductType.SONG && this.song != null && !this.paymentInProgress){
            this.paymentInProgress = true;
            PaymentFlow paymentFlow = new PaymentFlow();
            paymentFlow.payForSong(mainActivity, this.song, new PaymentHelperListener() {
                @Override
                public void setOnPaymentCompleteListener() {
                    paymentInProgress = false;
                    // Posting a FragmentArchive at item 2 asks an EventBus subscriber to show the
                    // archive page before the caller's listener is told.
                    FragmentArchive fragment = new FragmentArchive();
                    fragment.setCurrentItem(2);
                    EventBus.getDefault().post(fragment);
                    paymentListener.setOnPaymentCompleteListener();
                }

                @Override
                public void setOnPaymentFailedListener() {
                    paymentInProgress = false;
                    paymentListener.setOnPaymentFailedListener();
                }
            });
        }
    }
}
