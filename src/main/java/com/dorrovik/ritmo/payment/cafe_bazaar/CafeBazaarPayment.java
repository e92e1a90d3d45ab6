/*
 * Wraps an IabHelper for in-app billing and turns its asynchronous callbacks into the small
 * listener interfaces declared at the bottom. The constructor starts setup at once, and the result
 * returns through SetupFinishedListener to onSetupResult, which hands the caller this object on
 * success or null on failure. querySkuDetails asks for product codes "1" to "10", and the
 * inventory comes back through SkuDetailsInventoryListener to notifySkuDetails. launchPurchase and
 * consumePurchase forward the helper's purchase and consume results to the caller's listener.
 */
package com.dorrovik.ritmo.payment.cafe_bazaar;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dorrovik.ritmo.cafeBazar_library.IabHelper;
import com.dorrovik.ritmo.cafeBazar_library.IabResult;
import com.dorrovik.ritmo.cafeBazar_library.Inventory;
import com.dorrovik.ritmo.cafeBazar_library.Purchase;
import com.dorrovik.ritmo.cafeBazar_library.SkuDetails;
import com.dorrovik.ritmo.utils.common.list.ArrayList;

public class CafeBazaarPayment {

    private boolean setupDone = false;
    /**
     * Created once in initialize and used by every later call, so all requests share one helper.
     */
    private IabHelper iabHelper;

    public CafeBazaarPayment(Context context, CafeBazaarSetupFinishListener listener) {
        initialize(context, listener);
    }

    private void initialize(Context context, final CafeBazaarSetupFinishListener listener) {
        iabHelper = new IabHelper(context,"YOUR_CAFE_BAZAAR_RSA_PUBLIC_KEY");
        iabHelper.enableDebugLogging(true);
        // The wrapper routes the helper's setup callback back to onSetupResult on this instance,
        // together with the caller's listener.
        IabHelper.OnIabSetupFinishedListener mSetupFinishedListener = SetupFinishedListener.wrap(this, listener);
        iabHelper.startSetup(mSetupFinishedListener);

    }

    /**
     * Package-private so SetupFinishedListener can reach it. A failed setup reports null instead
     * of this object, so a caller holding the null result has no payment object to use.
     */
    void onSetupResult(CafeBazaarSetupFinishListener listener, IabResult result) {
        if (!result.isSuccess()) {
            listener.onCafeBazaarSetupFinishListener(null);
        } else {
            // The flag is set before the listener runs, so code inside the callback already sees
            // setup as done.
            setupDone = true;
            listener.onCafeBazaarSetupFinishListener(this);
        }
    }

    /**
     * Static and package-private so that SkuDetailsInventoryListener can call it without a payment
     * instance. On failure, both the list and the inventory are reported as null.
     */
    static void notifySkuDetails(OnGotSkuDetailListener listener, IabResult result, Inventory inventory) {
        if (result.isFailure())
            listener.setOnGotSkuDetailListener(null, null);
        else {
            ArrayList<SkuDetails> skuDetailsArrayList = new ArrayList<SkuDetails>();
            // Probes the same ten codes that querySkuDetails requested and skips any code without
            // details. For example, if only "2" and "5" have details, the list holds two entries
            // in that order. It may also be empty.
            for (int i = 1; i <= 10; i++) {
                // An exception from one lookup is printed and only that code is skipped. The loop
                // continues with the next code.
                try {
                    if ((inventory.getSkuDetails("" + i)) != null) {
                        skuDetailsArrayList.add(inventory.getSkuDetails("" + i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listener.setOnGotSkuDetailListener(skuDetailsArrayList, inventory);
        }
    }

    public void endAsync() {
        iabHelper.flagEndAsync();
    }

    public void launchPurchase(Activity activity,String sku,int requestCode,String extraData, Purchase purchase,
                               final OnCafeBazaarPayListener listener) {
        // The callback passes on the purchase the helper reports, not the purchase argument of
        // this method, along with the result, both unchanged.
        IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                listener.setOnCafeBazaarPayListener(result,purchase);
            }
        };
       iabHelper.launchPurchaseFlow(activity,sku,requestCode,mPurchaseFinishedListener);
    }

    /**
     * The consume outcome is reduced to a boolean: true only when the result is a success. The
     * consumed purchase is not passed on.
     */
    public void consumePurchase(Purchase myPurchase, final OnPurchaseConsumedListener purchaseConsumedListener) {
        IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
            @Override
            public void onConsumeFinished(Purchase purchase, IabResult result) {
                if (result.isSuccess()) {
                    purchaseConsumedListener.setOnPurchaseConsumedListener(true);
                    Log.i("LOG", "consumed");
                } else {
                    Log.i("LOG", "error consume");
                    // consume failed
                    purchaseConsumedListener.setOnPurchaseConsumedListener(false);
                }

            }
        };
        // Consume product
        iabHelper.consumeAsync(myPurchase, mConsumeFinishedListener);
    }

    /**
     * Builds the string codes "1" through "10" and asks the helper for their inventory.
     */
    public void querySkuDetails(OnGotSkuDetailListener listener) {
        // product codes "1" to "10"
        ArrayList<String> skuList = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            skuList.add("" + i);
        }

        // Listener that's called when we finish querying the items
        IabHelper.QueryInventoryFinishedListener mGotInventoryListener = SkuDetailsInventoryListener.wrap(listener);
        // The result reaches the caller through SkuDetailsInventoryListener and then
        // notifySkuDetails.
        iabHelper.queryInventoryAsync(true, skuList, mGotInventoryListener);
    }


    /**
     * On success it receives the ready payment object, and on a failed setup it receives null.
     */
    public interface CafeBazaarSetupFinishListener {
        void onCafeBazaarSetupFinishListener(CafeBazaarPayment cafeBazaarPayment);
    }

    /**
     * Both arguments are null when the query failed. Otherwise, the list holds only the codes that
     * had details.
     */
    public interface OnGotSkuDetailListener {
        void setOnGotSkuDetailListener(ArrayList<SkuDetails> skuDetailsArrayList, Inventory inventory);
    }

    public interface OnPurchaseConsumedListener {
        void setOnPurchaseConsumedListener(boolean isConsumed);
    }

    public interface OnCafeBazaarPayListener {
        void setOnCafeBazaarPayListener(IabResult result, Purchase purchase);
    }

    /**
     * Exposes the same helper that every method here uses, so direct calls on it share its state.
     */
    public IabHelper getIabHelper() {
        return iabHelper;
    }

}
