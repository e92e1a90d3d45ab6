// Stand-in for the Cafe Bazaar in-app billing helper, which is not served. It stands for a
// billing service that answers UNPAID: setup succeeds, the inventory query succeeds with no
// purchases and no product details, every purchase flow ends cancelled with no Purchase, every
// consume fails, and no activity result is ever its own. Callbacks come on the main thread.
// Only a test's own call to payNextPurchaseForTest makes one purchase come back paid.
package com.dorrovik.ritmo.cafeBazar_library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

public class IabHelper {

    private static final String TAG = "IabHelper";

    /** Set only by payNextPurchaseForTest; taken by the next purchase flow. */
    private static String testPackageName;
    private static String testToken;
    /** The purchase made paid by the test, which consumeAsync may consume once. */
    private static Purchase testPurchase;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debugLogging;
    private boolean disposed;

    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
    }

    /** For tests only: the next purchase flow succeeds with a purchase of this package and token. */
    public static synchronized void payNextPurchaseForTest(String packageName, String token) {
        testPackageName = packageName;
        testToken = token;
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        log("startSetup");
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(IabResult.RESULT_OK, "Setup successful."));
            }
        });
    }

    /** Each operation here finishes at once, so there is no pending one to clear. */
    public void flagEndAsync() {
        log("flagEndAsync");
    }

    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener) {
        log("launchPurchaseFlow " + sku);
        final Purchase purchase;
        synchronized (IabHelper.class) {
            if (testToken != null) {
                purchase = new Purchase(testPackageName, sku, testToken);
                testPurchase = purchase;
                testPackageName = null;
                testToken = null;
            } else {
                purchase = null;
            }
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                if (purchase != null) {
                    listener.onIabPurchaseFinished(new IabResult(IabResult.RESULT_OK, "Success"), purchase);
                } else {
                    listener.onIabPurchaseFinished(
                            new IabResult(IabResult.RESULT_USER_CANCELED, "User canceled."), null);
                }
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        log("consumeAsync");
        final boolean consumed;
        synchronized (IabHelper.class) {
            consumed = purchase != null && purchase == testPurchase;
            if (consumed) {
                testPurchase = null;
            }
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                if (consumed) {
                    listener.onConsumeFinished(purchase, new IabResult(IabResult.RESULT_OK, "Successful consume"));
                } else {
                    listener.onConsumeFinished(purchase,
                            new IabResult(IabResult.RESULT_ERROR, "Error consuming: item not owned"));
                }
            }
        });
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
                                    final QueryInventoryFinishedListener listener) {
        log("queryInventoryAsync");
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(IabResult.RESULT_OK, "Inventory refresh successful."),
                        new Inventory());
            }
        });
    }

    /** No store activity is ever started here, so no result is this helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Callbacks not yet delivered are dropped. */
    public void dispose() {
        log("dispose");
        disposed = true;
    }

    private void deliver(final Runnable callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    callback.run();
                }
            }
        });
    }

    private void log(String message) {
        if (debugLogging) {
            Log.d(TAG, message + " (" + context.getPackageName() + ")");
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }
}
