/*
 * Runs the in-app purchase flows for a song, an album and a subscription, plus the wallet top-up
 * that the subscription entry point starts. Each public pay method stores the activity and
 * listener in fields, lazily takes the shared PaymentHelperCore from the activity, and either
 * opens the login screen or starts a chain of asynchronous server calls and dialogs. Song and
 * album purchases first compare the wallet balance with the price, then either create an order or
 * offer a top-up through Cafe Bazaar, a web gateway or a subscription. Outcomes are reported
 * through the listener's complete and failed callbacks, often from deep inside nested dialog
 * callbacks. Gateway payments persist their transaction state in PreferenceStore before launching
 * the payment link and terminating the process.
 */
package com.dorrovik.ritmo.payment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.cafeBazar_library.IabResult;
import com.dorrovik.ritmo.cafeBazar_library.Inventory;
import com.dorrovik.ritmo.cafeBazar_library.Purchase;
import com.dorrovik.ritmo.cafeBazar_library.SkuDetails;
import com.dorrovik.ritmo.common.model.entity.Song;
import com.dorrovik.ritmo.dialog.LoadingDialog;
import com.dorrovik.ritmo.dialog.payment.subscription.DialogGetPhoneNumber;
import com.dorrovik.ritmo.dialog.payment.subscription.DialogSuggestSubscription;
import com.dorrovik.ritmo.dialog.payment.subscription.DialogVerifySms;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogCafeBazaarCharges;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogGateway;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogGatewayCharges;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogIncreaseBalance;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogInvoice;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogLowBalance;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogPayFromBalance;
import com.dorrovik.ritmo.dialog.payment.wallet.DialogText;
import com.dorrovik.ritmo.fragment.login.FragmentLogin;
import com.dorrovik.ritmo.fragment.setting.profile.SubscriptionWebViewFragment;
import com.dorrovik.ritmo.payment.cafe_bazaar.CafeBazaarPayment;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.common.PreferenceStore;
import com.dorrovik.ritmo.utils.common.list.ArrayList;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.BalanceModel;
import com.dorrovik.ritmo.webservice.model.ChargeModel;
import com.dorrovik.ritmo.webservice.model.GatewayModel;
import com.dorrovik.ritmo.webservice.model.GetSubscriptionTokenModel;
import com.dorrovik.ritmo.webservice.model.OrderItems;
import com.dorrovik.ritmo.webservice.model.OrderResponseModel;
import com.dorrovik.ritmo.webservice.model.UserInfoModel;
import com.dorrovik.ritmo.webservice.model.VerifyCafeBazaarRequestModel;
import com.dorrovik.ritmo.webservice.model.VerifyCafeBazaarResponseModel;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;

import java.net.HttpURLConnection;

/**
 * Holds the last activity and listener passed to a pay method, and every nested callback reads
 * those fields when it runs, not when it was created. Starting a second flow before the first
 * finishes therefore routes the first flow's results to the second listener.
 */
public class PaymentFlow {

    /**
     * Set at the start of each public pay method; every dialog, string lookup and request in the
     * chains below uses it.
     */
    MainActivity activity;

    /**
     * Set at the start of each public pay method and read by all failure and completion paths;
     * most paths call it without a null check, so callers must pass a non-null listener.
     */
    PaymentHelperListener listener;

    /**
     * Taken from the activity on the first pay call and reused on later calls, even if a different
     * activity is passed then.
     */
    private PaymentHelperCore paymentHelper;

    /**
     * Lets checkBalance hand its verdict and the fetched balance to purchaseWithBalance, which
     * needs the balance amount for the low-balance dialog.
     */
    interface BalanceCallback {
        void onBalanceChecked(boolean passed, BalanceModel balanceModel);
    }

    /**
     * Buys a single track: after the store check and login check it fetches user info only as a
     * trigger, then runs the balance-based purchase with item type "track" and the song serialized
     * to JSON as the data payload.
     */
    public void payForSong(MainActivity activity, final Song song, PaymentHelperListener listener) {
        this.activity = activity;
        this.listener = listener;

        // When the check fails the listener is told about the failure here, and the install
        // dialog's cancel can report it a second time.
        if (!isCafeBazaarInstalled()) {
            this.listener.setOnPaymentFailedListener();
            return;
        }
        // Lazy lookup so the helper exists before any request below is sent.
        if (paymentHelper == null)
            paymentHelper = this.activity.getPaymentHelper();
        // A logged-out user gets the login screen, and openLogin reports the payment as failed
        // first.
        if (AppManager.isLoggedIn(this.activity)) {

            // The fetched user info is not read; the callback only moves the flow on to the
            // balance check.
            paymentHelper.fetchUserInfo(activity, new PaymentHelperCore.OnResponseListener() {
                public void onUserInfoLoaded(UserInfoModel userInfoModel) {
                    // The JSON of the song is later stored by the gateway path as SONG_OBJECT, so
                    // the item can be known again after the process restarts.
                    purchaseWithBalance(song.getSuid(), "track", song.getPrice(), new Gson().toJson(song), song.getName());
                }

                @Override
                public void setOnStartListener() {

                }

                @Override
                public void setOnErrorListener(VolleyError error) {
                    // On a user-info error only the stack trace is printed and the listener
                    // receives no callback.
                    error.printStackTrace();
                }

                @Override
                public void setOnResponseListener(Object response) {
                    onUserInfoLoaded((UserInfoModel) response);

                }
            });
        } else openLogin();
    }

    /**
     * Tops up the wallet as a subscription entry point: after the store and login checks it
     * fetches user info and then starts the charge selection in startCharge.
     */
    public void payForSubscription(MainActivity activity, PaymentHelperListener listener) {
        this.activity = activity;
        this.listener = listener;

        if (!isCafeBazaarInstalled()) {
            this.listener.setOnPaymentFailedListener();
            return;
        }
        if (paymentHelper == null)
            paymentHelper = this.activity.getPaymentHelper();
        if (AppManager.isLoggedIn(this.activity)) {

            paymentHelper.fetchUserInfo(activity, new PaymentHelperCore.OnResponseListener() {
                public void onUserInfoLoaded(UserInfoModel userInfoModel) {
                    // The user info result is ignored; only its arrival starts the charge flow.
                    startCharge();
                }

                @Override
                public void setOnStartListener() {

                }

                @Override
                public void setOnErrorListener(VolleyError error) {
                    error.printStackTrace();
                }

                @Override
                public void setOnResponseListener(Object response) {
                    onUserInfoLoaded((UserInfoModel) response);

                }
            });
        } else openLogin();
    }

    /**
     * Buys an album; unlike payForSong it skips the user-info fetch and goes straight to the
     * balance check, using item type "album".
     */
    public void payForAlbum(MainActivity activity, final AlbumModel album, PaymentHelperListener listener) {
        this.activity = activity;
        this.listener = listener;

        if (!isCafeBazaarInstalled()) {
            this.listener.setOnPaymentFailedListener();
            return;
        }
        if (paymentHelper == null)
            paymentHelper = this.activity.getPaymentHelper();
        if (AppManager.isLoggedIn(this.activity)) {
            // The serialized album becomes the data payload for the gateway and subscription
            // branches.
            purchaseWithBalance(album.getSuid(), "album", album.getPrice(), new Gson().toJson(album), album.getName());
        } else openLogin();
    }

    /**
     * Returns false only when the store-build check is taken and the Cafe Bazaar package lookup
     * fails; as written the compared literals differ, so the check is false and the method returns
     * true without touching the package manager.
     */
    private boolean isCafeBazaarInstalled() {
        // Cafe Bazaar is only required in the bazaar store build
        if ("playStore".equals("bazaar")) {
            PackageManager pm = activity.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which is
                // the only way this method can return false.
                pm.getPackageInfo("com.farsitel.bazaar", PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                // The dialog only reports failure when it is cancelled; its click handler does
                // nothing.
                new DialogText(activity, activity.getString(R.string.install_cafebazaar), new DialogText.DialogButtonClickListener() {
                    @Override
                    public void onDialogCancelListener() {
                        listener.setOnPaymentFailedListener();
                    }

                    @Override
                    public void onDialogClickListener(int position) {
                    }
                }).show();
                // The caller stops its flow here; the dialog stays on screen.
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches the wallet balance and reports whether it covers the price; the decision is left to
     * the callback.
     */
    private void checkBalance(final int price, final BalanceCallback callback) {
        paymentHelper.fetchBalance(activity, new PaymentHelperCore.OnResponseListener() {
            public void onBalanceResponse(BalanceModel balanceModel) {
                // Uses a strict comparison, so an equal balance passes: balance 1000 and price
                // 1000 gives passed = true, while balance 999 gives false.
                if (balanceModel.balance < price) {
                    callback.onBalanceChecked(false, balanceModel);
                } else {
                    callback.onBalanceChecked(true, balanceModel);
                }
            }

            @Override
            public void setOnStartListener() {

            }

            @Override
            public void setOnErrorListener(VolleyError error) {
                // A failed balance fetch ends the flow as a payment failure.
                error.printStackTrace();
                listener.setOnPaymentFailedListener();
            }

            @Override
            public void setOnResponseListener(Object response) {
                onBalanceResponse((BalanceModel) response);
            }
        });
    }

    /**
     * Chooses between paying from the wallet and offering ways to get more money, based on
     * checkBalance. Every branch ends in one of purchaseItem, a subscription, a gateway redirect,
     * a Cafe Bazaar top-up or the failed callback.
     */
    private void purchaseWithBalance(final String suid, final String type, final int price, final String data, final String itemName) {
        checkBalance(price, new BalanceCallback() {
            @Override
            public void onBalanceChecked(boolean passed, BalanceModel balanceModel) {
                if (passed) {
                    // Builds the confirm text from the price in the request, not from any server
                    // amount.
                    final String message = activity.getString(R.string.price) + " " + price + " " + activity.getResources().getString(R.string.payment_ritmo_payment);
                    // Confirming creates the order; the subscription button starts the
                    // subscription flow instead.
                    new DialogPayFromBalance(activity, message, activity.getString(R.string.payment_ok_and_buy), activity.getString(R.string.payment_cancel), "#000000", new DialogPayFromBalance.DialogButtonClickListener() {
                        @Override
                        public void onDialogCancelListener() {
                            listener.setOnPaymentFailedListener();
                        }

                        @Override
                        public void onDialogClickListener() {
                            // Creating the order is what spends the balance; no further balance
                            // check happens here.
                            purchaseItem(suid, type, itemName);
                        }

                        @Override
                        public void onSubscriptionClickListener() {
                            // Passes the same price, data, type and suid so a subscription path
                            // has the item context.
                            startSubscription(price, data, type, suid);
                        }
                    }).show();
                } else {
                    // Shows the current balance as text so the user sees how short they are.
                    new DialogLowBalance(activity, "" + balanceModel.balance, new DialogLowBalance.DialogButtonClickListener() {
                        @Override
                        public void onDialogCancelListener() {
                            listener.setOnPaymentFailedListener();
                        }

                        @Override
                        public void onDialogClickListener() {
                            // As written the literals differ, so the click always goes to the web
                            // gateway path; the Cafe Bazaar lambda runs only if this condition
                            // becomes true.
                            if ("playStore".equals("bazaar"))
                                activity.setupCafeBazaar(activity, payment -> loadPurchaseDetails(suid, type, itemName, price, payment));
                            else
                                payWithGateway(price, data, type, suid);
                        }

                        @Override
                        public void onSubscriptionClickListener() {
                            startSubscription(price, data, type, suid);
                        }

                        // Lists Cafe Bazaar charge products, buys the chosen one and then verifies
                        // it on the server through retryVerifyPurchase, which can finish by buying
                        // the original item.
                        final void loadPurchaseDetails(final String suid, final String type, final String itemName, final int price, final CafeBazaarPayment payment) {
                            payment.querySkuDetails(new CafeBazaarPayment.OnGotSkuDetailListener() {
                                @Override
                                public void setOnGotSkuDetailListener(final ArrayList<SkuDetails> skuDetails, final Inventory inventory) {
                                    // Either value missing is treated as the user not being signed
                                    // in to Cafe Bazaar, which triggers the sign-in prompt below.
                                    if (skuDetails != null && inventory != null) {
                                        new DialogCafeBazaarCharges(activity, activity.getString(R.string.payment_inc_your_balance), skuDetails, new DialogCafeBazaarCharges.DialogButtonClickListener() {
                                            @Override
                                            public void onDialogCancelListener() {
                                                listener.setOnPaymentFailedListener();
                                            }

                                            @Override
                                            public void onDialogClickListener(final int i) {
                                                // The existing purchase for the same SKU, if the
                                                // inventory holds one, is passed along with the
                                                // launch.
                                                payment.launchPurchase(activity, skuDetails.get(i).getSku(), 1020, "PAYLOAD",
                                                        inventory.getPurchase(skuDetails.get(i).getSku()), new CafeBazaarPayment.OnCafeBazaarPayListener() {
                                                            @Override
                                                            public void setOnCafeBazaarPayListener(IabResult result, Purchase purchase) {
                                                                try {
                                                                    VerifyCafeBazaarRequestModel verifyCafeBazaarRequestModel = new VerifyCafeBazaarRequestModel();
                                                                    // The server amount comes from the SKU through
                                                                    // priceForOption: SKU "4" gives 10000, and any SKU
                                                                    // outside "1" to "5" gives 1000.
                                                                    verifyCafeBazaarRequestModel.amount = priceForOption(skuDetails.get(i).getSku());
                                                                    verifyCafeBazaarRequestModel.cbPackageId = purchase.getPackageName();
                                                                    verifyCafeBazaarRequestModel.cbProductId = skuDetails.get(i).getSku();
                                                                    verifyCafeBazaarRequestModel.cbPurchaseToken = purchase.getToken();

                                                                    // Verification needs the purchase object so it can
                                                                    // be consumed afterwards.
                                                                    retryVerifyPurchase(verifyCafeBazaarRequestModel, suid, type, payment, purchase, itemName, price);

                                                                } catch (Exception e) {
                                                                    // Any exception while building the request,
                                                                    // including a null purchase, ends the flow as a
                                                                    // failure.
                                                                    listener.setOnPaymentFailedListener();
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                            }
                                        }).show();
                                    } else {
                                        // Failure is reported before the sign-in prompt, and
                                        // cancelling the prompt reports it again.
                                        listener.setOnPaymentFailedListener();
                                        new DialogText(activity, activity.getString(R.string.login_to_cafe_bazaar), new DialogText.DialogButtonClickListener() {
                                            @Override
                                            public void onDialogCancelListener() {
                                                listener.setOnPaymentFailedListener();
                                            }

                                            @Override
                                            public void onDialogClickListener(int position) {
                                                // getLaunchIntentForPackage returns null when the
                                                // app has no launchable activity, so the null check
                                                // avoids a crash.
                                                Intent intent = activity.getPackageManager().
                                                        getLaunchIntentForPackage("com.farsitel.bazaar");//bazaar package name
                                                if (intent != null) {
                                                    activity.startActivity(intent);
                                                }
                                            }
                                        }).show();
                                    }
                                }
                            });
                        }

                    }).show();
                }

            }
        });
    }

    /**
     * Picks the subscription path from a stored preference: "in_app" runs the phone-number and SMS
     * flow, and any other value, including the empty default, opens the web subscription page.
     */
    final void startSubscription(final int price, final String data, final String type, final String suid) {
        if (PreferenceStore.getString(activity, "subscription_method", "").equals("in_app")) {
            suggestSubscription(price, data, type, suid);
        } else {
            requestSubscriptionToken();
        }
    }

    // Maps a charge option id to its amount
    final int priceForOption(String name) {
        int price;
        // Worked example: startCharge passes index 2 from its dialog as "3", which maps to 5000.
        switch (name) {
            case "1":
                price = 1000;
                break;
            case "2":
                price = 2000;
                break;
            case "3":
                price = 5000;
                break;
            case "4":
                price = 10000;
                break;
            case "5":
                price = 20000;
                break;
            // Unknown names, including an empty string, fall back to the smallest amount rather
            // than failing.
            default:
                price = 1000;
        }
        return price;
    }

    /**
     * Pays a shortfall through a web gateway: it loads the gateways, lets the user pick one,
     * creates a charge for the amount and hands the payment link to an external viewer, then
     * terminates the process.
     */
    final void payWithGateway(final int amount, final String data, final String type, final String suid) {
        paymentHelper.fetchGateways(activity, new PaymentHelperCore.OnResponseListener() {
            public void onGatewaysLoaded(final GatewayModel gateways) {
                new DialogGateway(activity, activity.getString(R.string.pay), amount, gateways, new DialogGateway.DialogButtonClickListener() {
                    @Override
                    public void onDialogCancelListener() {
                        listener.setOnPaymentFailedListener();
                    }

                    @Override
                    public void onDialogClickListener(int id) {
                        // An index past the end of the list falls back to the first gateway: with
                        // 3 gateways, id 5 becomes 0.
                        if (id >= gateways.gatewayDetails.size()) id = 0;
                        final int selectedSection = id;
                        // The charge is created for the full item price, not the missing
                        // difference.
                        paymentHelper.createCharge(activity, amount, gateways.gatewayDetails.get(selectedSection).uid, new PaymentHelperCore.OnResponseListener() {

                            @Override
                            public void setOnStartListener() {
                                Log.i("LOG", "start");
                            }

                            @Override
                            public void setOnErrorListener(VolleyError error) {
                                // A charge error is only logged; the listener receives no failure
                                // callback.
                                error.printStackTrace();
                                Log.i("LOG", "error");
                            }

                            @Override
                            public void setOnResponseListener(Object response) {
                                onChargeResponse((ChargeModel) response);

                            }

                            // Stores the transaction uid, item data and type before leaving, so
                            // whatever runs after the restart must read them from PreferenceStore
                            // because this object does not survive the exit.
                            public void onChargeResponse(ChargeModel charge) {
                                PreferenceStore.putString(activity, "TRANSACTION_UID", charge.repsTransactionUid);


                                PreferenceStore.putString(activity, "SONG_OBJECT", data);
                                PreferenceStore.putString(activity, "PRODUCT_TYPE", type);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(charge.paymentLink));
                                intent.putExtra("url", charge.paymentLink);
                                // The suid travels with the intent under ORDER_ID in addition to
                                // the stored values.
                                intent.putExtra("ORDER_ID", suid);
                                activity.startActivity(intent);
                                // Ends the process right after the link is opened; nothing after
                                // startActivity in this flow runs, and the listener gets neither
                                // callback.
                                System.exit(0);
                            }
                        });
                    }
                }).show();
            }

            @Override
            public void setOnStartListener() {
                Log.i("LOG", "start");
            }

            @Override
            public void setOnErrorListener(VolleyError error) {
                error.printStackTrace();
                Log.i("LOG", "error");
            }

            @Override
            public void setOnResponseListener(Object response) {
                onGatewaysLoaded((GatewayModel) response);

            }
        });
    }

    /**
     * Creates a server order for one item and, once it is created, shows an invoice built from the
     * server's amount and reports completion.
     */
    public void purchaseItem(final String suid, final String type, final String name) {
        // The type is written out in full because ArrayList in this file refers to the imported
        // com.dorrovik list class. The order always holds a single item.
        java.util.ArrayList<OrderItems> orderItems = new java.util.ArrayList<>();
        OrderItems orderItem = new OrderItems();
        orderItem.itemType = type;
        orderItem.itemUid = suid;
        orderItems.add(orderItem);
        // An order error reports failure; success goes to onOrderCreated.
        paymentHelper.createOrder(activity, orderItems, new PaymentHelperCore.OnResponseListener() {
            public void onOrderCreated(OrderResponseModel orderResponse) {
                String item = "";
                if (type.equals("album")) {
                    item = activity.getString(R.string.album);
                } else {
                    item = activity.getString(R.string.payment_music);
                }
                // Uses orderResponse.amount, so the invoice shows what the server charged rather
                // than the requested price.
                String message = activity.getString(R.string.price) + " " + orderResponse.amount + " " + activity.getString(R.string.payment_tooman) + " " + activity.getString(R.string.payment_for) + " " + item + " " + name + " " + activity.getString(R.string.payment_consumed);
                // Both invoice buttons are no-ops; completion is reported independently of the
                // dialog.
                new DialogInvoice(activity, message, type, new DialogInvoice.DialogButtonClickListener() {

                    @Override
                    public void onDialogCancelListener() {

                    }

                    @Override
                    public void onDialogClickListener(int position) {

                    }
                }).show();


                // This path alone checks the listener for null before reporting completion.
                if (listener != null)
                    listener.setOnPaymentCompleteListener();
            }

            @Override
            public void setOnStartListener() {

            }

            @Override
            public void setOnErrorListener(VolleyError error) {
                error.printStackTrace();
                listener.setOnPaymentFailedListener();
            }

            @Override
            public void setOnResponseListener(Object response) {
                onOrderCreated((OrderResponseModel) response);

            }
        });
    }

    /**
     * Verifies a Cafe Bazaar top-up bought during an item purchase and, on success, consumes it
     * and offers to buy the item. Other errors show a retry dialog that calls this method again
     * with the same request, so retries repeat until the user cancels.
     */
    final void retryVerifyPurchase(VerifyCafeBazaarRequestModel verifyCafeBazaarRequestModel, final String suid, final String type, final CafeBazaarPayment payment, final Purchase purchase, final String itemName, final int price) {
        paymentHelper.verifyCafeBazaarPurchase(activity, verifyCafeBazaarRequestModel, new PaymentHelperCore.OnResponseListener() {
            @Override
            public void setOnStartListener() {
                Log.i("LOG", "start verifying");

            }

            @Override
            public void setOnErrorListener(VolleyError error) {
                error.printStackTrace();
                // A 409 is handled apart from other errors: the purchase is consumed and the user
                // is offered the item purchase anyway.
                if (error.networkResponse != null && error.networkResponse.statusCode == 409) {
                    // Consuming happens whatever the result flag says; the dialog is shown after
                    // consumption completes either way.
                    payment.consumePurchase(purchase, new CafeBazaarPayment.OnPurchaseConsumedListener() {
                        @Override
                        public void setOnPurchaseConsumedListener(boolean success) {
                            String message = activity.getString(R.string.payment_error_price);
                            new DialogIncreaseBalance(activity, message, activity.getString(R.string.payment_ok_and_close), activity.getString(R.string.payment_cancel), "#000000", new DialogIncreaseBalance.DialogButtonClickListener() {
                                @Override
                                public void onDialogCancelListener() {
                                    listener.setOnPaymentFailedListener();
                                }

                                @Override
                                public void onDialogClickListener() {
                                    // Buying here relies on the server balance; no balance recheck
                                    // is made.
                                    purchaseItem(suid, type, itemName);
                                }
                            }).show();
                        }
                    });
                } else {
                    // Covers every non-409 error, including a missing network response.
                    Log.i("LOG", "ERROR from our server");
                    new DialogIncreaseBalance(activity, activity.getString(R.string.payment_balance_inc_failed), activity.getString(R.string.payment_try_again), activity.getString(R.string.payment_cancel), "#FFFF0000", new DialogIncreaseBalance.DialogButtonClickListener() {
                        @Override
                        public void onDialogCancelListener() {
                            listener.setOnPaymentFailedListener();
                        }

                        @Override
                        public void onDialogClickListener() {
                            // Re-sends the same request object; the purchase is not consumed until
                            // verification succeeds or returns 409.
                            retryVerifyPurchase(verifyCafeBazaarRequestModel, suid, type, payment, purchase, itemName, price);
                        }
                    }).show();
                }
            }

            @Override
            public void setOnResponseListener(Object response) {
                // Consumes the purchase only after the server has accepted it, so a failed
                // verification leaves it available for retry.
                payment.consumePurchase(purchase, new CafeBazaarPayment.OnPurchaseConsumedListener() {
                    @Override
                    public void setOnPurchaseConsumedListener(boolean success) {
                        // Passes null as the negative button text for this informational step.
                        new DialogIncreaseBalance(activity, activity.getString(R.string.payment_balance_increased), activity.getString(R.string.payment_ok_continue), null, "#FF009688", new DialogIncreaseBalance.DialogButtonClickListener() {
                            @Override
                            public void onDialogCancelListener() {
                                listener.setOnPaymentFailedListener();
                            }

                            @Override
                            public void onDialogClickListener() {
                                // Uses the original item price in the second confirmation, then
                                // creates the order if the user agrees.
                                final String message = activity.getString(R.string.price) + " " + price + " " + activity.getResources().getString(R.string.payment_ritmo_payment);
                                new DialogIncreaseBalance(activity, message, activity.getString(R.string.payment_ok_and_buy), activity.getString(R.string.payment_cancel), "#000000", new DialogIncreaseBalance.DialogButtonClickListener() {
                                    @Override
                                    public void onDialogCancelListener() {
                                        listener.setOnPaymentFailedListener();
                                    }

                                    @Override
                                    public void onDialogClickListener() {
                                        purchaseItem(suid, type, itemName);
                                    }
                                }).show();
                            }
                        }).show();
                    }
                });
            }
        });
    }

    /**
     * Top-up only version of the Cafe Bazaar flow used by startCharge: lists charge products, buys
     * the chosen one and verifies it through verifyChargePurchase, which does not buy any item.
     */
    private void chargeWithCafeBazaar(final CafeBazaarPayment payment) {
        payment.querySkuDetails(new CafeBazaarPayment.OnGotSkuDetailListener() {
            @Override
            public void setOnGotSkuDetailListener(final ArrayList<SkuDetails> skuDetails, final Inventory inventory) {
                if (skuDetails != null && inventory != null) {
                    new DialogCafeBazaarCharges(activity, activity.getString(R.string.payment_inc_your_balance), skuDetails, new DialogCafeBazaarCharges.DialogButtonClickListener() {
                        @Override
                        public void onDialogCancelListener() {
                            listener.setOnPaymentFailedListener();
                        }

                        @Override
                        public void onDialogClickListener(final int i) {
                            payment.launchPurchase(activity, skuDetails.get(i).getSku(), 1020, "PAYLOAD",
                                    inventory.getPurchase(skuDetails.get(i).getSku()), new CafeBazaarPayment.OnCafeBazaarPayListener() {
                                        @Override
                                        public void setOnCafeBazaarPayListener(IabResult result, Purchase purchase) {
                                            try {
                                                VerifyCafeBazaarRequestModel verifyCafeBazaarRequestModel = new VerifyCafeBazaarRequestModel();
                                                verifyCafeBazaarRequestModel.amount = priceForOption(skuDetails.get(i).getSku());
                                                verifyCafeBazaarRequestModel.cbPackageId = purchase.getPackageName();
                                                verifyCafeBazaarRequestModel.cbProductId = skuDetails.get(i).getSku();
                                                verifyCafeBazaarRequestModel.cbPurchaseToken = purchase.getToken();
                                                // Unlike loadPurchaseDetails this does not carry
                                                // item details, because the flow ends after the
                                                // balance increase.
                                                verifyChargePurchase(verifyCafeBazaarRequestModel, payment, purchase);
                                            } catch (Exception e) {
                                                listener.setOnPaymentFailedListener();
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }
                    }).show();
                } else {
                    // Reported before the sign-in prompt; cancelling the prompt reports failure
                    // again.
                    listener.setOnPaymentFailedListener();
                    new DialogText(activity, activity.getString(R.string.login_to_cafe_bazaar), new DialogText.DialogButtonClickListener() {
                        @Override
                        public void onDialogCancelListener() {
                            listener.setOnPaymentFailedListener();
                        }

                        @Override
                        public void onDialogClickListener(int position) {
                            Intent intent = activity.getPackageManager().
                                    getLaunchIntentForPackage("com.farsitel.bazaar");//bazaar package name
                            if (intent != null) {
                                activity.startActivity(intent);
                            }
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Verifies a top-up purchase on the server; success reports completion, consumes the purchase
     * and shows a closing dialog. A 409 also consumes the purchase, and other errors offer a retry
     * that calls this method again with the same request.
     */
    private void verifyChargePurchase(final VerifyCafeBazaarRequestModel verifyCafeBazaarRequestModel, final CafeBazaarPayment payment, final Purchase purchase) {
        paymentHelper.verifyCafeBazaarPurchase(activity, verifyCafeBazaarRequestModel, new PaymentHelperCore.OnResponseListener() {
            @Override
            public void setOnStartListener() {
                Log.i("LOG", "start verifying");
            }

            @Override
            public void setOnErrorListener(VolleyError error) {
                error.printStackTrace();
                // Every error reports failure first, so a later retry that succeeds also reports
                // completion and the listener can get both callbacks.
                listener.setOnPaymentFailedListener();
                // A missing network response skips this branch and goes to the retry dialog.
                if (error.networkResponse != null && error.networkResponse.statusCode == 409) {
                    payment.consumePurchase(purchase, new CafeBazaarPayment.OnPurchaseConsumedListener() {
                        @Override
                        public void setOnPurchaseConsumedListener(boolean success) {
                            new DialogIncreaseBalance(activity, activity.getString(R.string.payment_balance_increased), activity.getString(R.string.payment_ok_continue), null, "#FF009688", new DialogIncreaseBalance.DialogButtonClickListener() {
                                @Override
                                public void onDialogCancelListener() {
                                    listener.setOnPaymentFailedListener();
                                }

                                @Override
                                public void onDialogClickListener() {
                                    // Shows the amount that was sent for verification, derived
                                    // from the SKU by priceForOption.
                                    final String message = activity.getString(R.string.payment_error_price) + " " + verifyCafeBazaarRequestModel.amount + " " + activity.getResources().getString(R.string.payment_ritmo_payment);
                                    new DialogIncreaseBalance(activity, message, activity.getString(R.string.payment_ok_and_buy), activity.getString(R.string.payment_cancel), "#000000", new DialogIncreaseBalance.DialogButtonClickListener() {
                                        @Override
                                        public void onDialogCancelListener() {
                                            listener.setOnPaymentFailedListener();
                                        }

                                        // Confirming this dialog does nothing further.
                                        @Override
                                        public void onDialogClickListener() {
                                        }
                                    }).show();
                                }
                            }).show();
                        }
                    });
                } else {
                    // Covers every non-409 error, including a missing network response.
                    Log.i("LOG", "ERROR from our server");
                    new DialogIncreaseBalance(activity, activity.getString(R.string.payment_balance_inc_failed), activity.getString(R.string.payment_try_again), activity.getString(R.string.payment_cancel), "#FFFF0000", new DialogIncreaseBalance.DialogButtonClickListener() {
                        @Override
                        public void onDialogCancelListener() {
                            listener.setOnPaymentFailedListener();
                        }

                        @Override
                        public void onDialogClickListener() {
                            // Repeats with the same request and purchase until verification
                            // succeeds, returns 409 or the user cancels.
                            verifyChargePurchase(verifyCafeBazaarRequestModel, payment, purchase);
                        }
                    }).show();
                }
            }

            @Override
            public void setOnResponseListener(Object response) {
                onPurchaseVerified((VerifyCafeBazaarResponseModel) response);
            }

            // Completion is reported before consumption, so the listener hears of success even if
            // consumption later reports false.
            public void onPurchaseVerified(VerifyCafeBazaarResponseModel verifyResponse) {
                if (listener != null)
                    listener.setOnPaymentCompleteListener();
                // The dialog is shown whatever the consume result is.
                payment.consumePurchase(purchase, new CafeBazaarPayment.OnPurchaseConsumedListener() {
                    @Override
                    public void setOnPurchaseConsumedListener(boolean success) {
                        new DialogIncreaseBalance(activity, activity.getString(R.string.payment_balance_increased), activity.getString(R.string.payment_close), null, "#FF009688", new DialogIncreaseBalance.DialogButtonClickListener() {
                            @Override
                            public void onDialogCancelListener() {
                            }

                            @Override
                            public void onDialogClickListener() {
                            }
                        }).show();
                    }
                });
            }
        });
    }

    /**
     * Fetches a temporary auth token for the web subscription page with a GET request and opens
     * the page with it, showing a loading dialog while waiting.
     */
    private void requestSubscriptionToken() {
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        ApiRequest<GetSubscriptionTokenModel> repairPasswordPhoneNumber = new ApiRequest<>(
                activity, Request.Method.GET, ApiUrls.subscriptionAuthUrl,
                new TypeToken<GetSubscriptionTokenModel>() {
                }.getType(), new OnRequestStateChange<GetSubscriptionTokenModel>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onError(VolleyError error) {
                // An error only dismisses the loader; the listener gets no callback and the user
                // sees no message.
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(GetSubscriptionTokenModel response) {
                onTokenLoaded(response);
            }

            public void onTokenLoaded(GetSubscriptionTokenModel getSubscriptionTokenModel) {
                loadingDialog.dismiss();
                // The token becomes the argument to the web view fragment's factory.
                openSubscriptionWebView(getSubscriptionTokenModel.temp_auth_token);
            }
        });

        // The bearer header is added only for a non-empty stored token, so a logged-out call goes
        // without authorization.
        if (!AppManager.getToken(activity).equals(""))
            repairPasswordPhoneNumber.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        // Headers must be added before send, which is why the request is built first and sent
        // last.
        repairPasswordPhoneNumber.send();
    }

    /**
     * In-app subscription chain: offer dialog, phone number dialog, auth-code request, then an SMS
     * code dialog whose code is verified on the server. Each step opens the next only from its
     * success callback, and result dialogs are shown without listener callbacks.
     */
    private void suggestSubscription(final int price, final String data, final String type, final String suid) {
        new DialogSuggestSubscription(activity, new DialogSuggestSubscription.DialogButtonClickListener() {
            @Override
            public void onDialogCancelListener() {
                listener.setOnPaymentFailedListener();
            }

            @Override
            public void onDialogClickListener() {

                // Cancelling the phone dialog or the SMS dialog does not notify the listener.
                new DialogGetPhoneNumber(activity, new DialogGetPhoneNumber.DialogButtonClickListener() {
                    @Override
                    public void onDialogCancelListener() {
                    }

                    @Override
                    public void onDialogClickListener(final String phoneNumber) {

                        // Sends the phone number so the server can send a verification code.
                        paymentHelper.requestAuthCode(activity, phoneNumber, new PaymentHelperCore.OnResponseListener() {
                            @Override
                            public void setOnStartListener() {

                            }

                            @Override
                            public void setOnErrorListener(VolleyError error) {
                                error.printStackTrace();
                                // Without a network response there is no status to act on, so
                                // nothing is shown.
                                if (error.networkResponse == null)
                                    return;
                                // Status codes other than 406, 409, 503 and 504 show no dialog.
                                switch (error.networkResponse.statusCode) {
                                    case HttpURLConnection.HTTP_NOT_ACCEPTABLE: // 406 Not Acceptable
                                        new DialogText(activity, activity.getString(R.string.dialog_phone_verified_with_another_user), null).show();
                                        break;
                                    case HttpURLConnection.HTTP_CONFLICT: // 409 Conflict
                                        new DialogText(activity, activity.getString(R.string.dialog_already_subscribed), null).show();
                                        break;
                                    // 503 and 504 share the same generic subscription error text.
                                    case 503:
                                        new DialogText(activity, activity.getString(R.string.dialog_error_in_subscription), null).show();
                                        break;
                                    case 504:
                                        new DialogText(activity, activity.getString(R.string.dialog_error_in_subscription), null).show();
                                        break;
                                }
                            }

                            @Override
                            public void setOnResponseListener(Object response) {
                                new DialogVerifySms(activity, new DialogVerifySms.DialogButtonClickListener() {
                                    @Override
                                    public void onDialogCancelListener() {
                                    }

                                    @Override
                                    public void onDialogClickListener(String verificationCode) {
                                        // Uses a new PaymentHelperCore instance for this call, not
                                        // the shared paymentHelper field.
                                        new PaymentHelperCore().verifyAuthCode(activity, phoneNumber, verificationCode, new PaymentHelperCore.OnResponseListener() {
                                            @Override
                                            public void setOnStartListener() {

                                            }

                                            @Override
                                            public void setOnErrorListener(VolleyError error) {
                                                error.printStackTrace();
                                                // A 409 means the account was already upgraded; any
                                                // other failure, including no response, is shown as
                                                // a wrong code.
                                                if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_CONFLICT) { // 409 Conflict
                                                    new DialogText(activity, activity.getString(R.string.user_already_upgraded), null).show();
                                                } else {
                                                    new DialogText(activity, activity.getString(R.string.error_verify_code), null).show();
                                                }
                                            }

                                            @Override
                                            public void setOnResponseListener(Object response) {
                                                new DialogText(activity, activity.getString(R.string.you_have_been_upgraded_to_super_user), null).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDialogResendListener() {
                                        // Opens the SMS composer with the fixed recipient and body
                                        // so the user can request the code again by hand.
                                        Intent resendIntent = new Intent(Intent.ACTION_VIEW);
                                        resendIntent.setType("vnd.android-dir/mms-sms");
                                        resendIntent.putExtra("address", "207313");
                                        resendIntent.putExtra("sms_body", "100");
                                        activity.startActivity(resendIntent);
                                    }

                                }).show();
                            }
                        });
                    }
                }).show();
            }
        }).show();
    }

    /**
     * Reports failure first because the purchase cannot go on without login, then shows the login
     * fragment on the current tab.
     */
    private void openLogin() {
        listener.setOnPaymentFailedListener();
        FragmentLogin fragmentLogin = new FragmentLogin();
        // Pushing onto the current tab's stack keeps the activity's own tab history in step with
        // the fragment back stack.
        activity.tabStacks.get(activity.currentTab).push(fragmentLogin);
        // The fragment is added, not replaced, so the screen beneath stays in place and back
        // returns to it.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragmentLogin, "FRAGMENT_LOGIN")
                .addToBackStack("FRAGMENT_LOGIN").commit();
    }

    /**
     * Opens the web subscription page with the given token, using the same tab-stack and
     * back-stack steps as openLogin.
     */
    private void openSubscriptionWebView(String data) {
        SubscriptionWebViewFragment fragment = SubscriptionWebViewFragment.newInstance(data);
        activity.tabStacks.get(activity.currentTab).push(fragment);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment, "FRAGMENT_SUBSCRIPTION_WEB_VIEW")
                .addToBackStack("FRAGMENT_SUBSCRIPTION_WEB_VIEW").commit();
    }

    /**
     * Lets the user top up the wallet by choosing a charge option and then a gateway, or through
     * Cafe Bazaar products in the store branch.
     */
    private void startCharge() {
        // As written the literals differ, so the gateway branch always runs.
        if ("playStore".equals("bazaar"))
            activity.setupCafeBazaar(activity, payment -> chargeWithCafeBazaar(payment));
        else {
            paymentHelper.fetchGateways(activity, new PaymentHelperCore.OnResponseListener() {
                public void onGatewaysLoaded(final GatewayModel gateways) {
                    new DialogGatewayCharges(activity, new DialogGatewayCharges.DialogButtonClickListener() {
                        @Override
                        public void onDialogCancelListener() {
                            listener.setOnPaymentFailedListener();
                        }

                        @Override
                        public void onDialogClickListener(final int price) {
                            // The dialog returns a zero-based index and priceForOption expects
                            // names from "1", so 1 is added: index 0 gives "1", which is 1000.
                            new DialogGateway(activity, activity.getString(R.string.pay), priceForOption(price + 1 + ""), gateways, new DialogGateway.DialogButtonClickListener() {
                                @Override
                                public void onDialogCancelListener() {
                                    listener.setOnPaymentFailedListener();
                                }

                                @Override
                                public void onDialogClickListener(int id) {
                                    // The selected gateway index is used as given, without the
                                    // fallback used in payWithGateway.
                                    paymentHelper.createCharge(activity, priceForOption(price + 1 + ""), gateways.gatewayDetails.get(id).uid, new PaymentHelperCore.OnResponseListener() {

                                        @Override
                                        public void setOnStartListener() {
                                            Log.i("LOG", "start");
                                        }

                                        @Override
                                        public void setOnErrorListener(VolleyError error) {
                                            error.printStackTrace();
                                            Log.i("LOG", "error");
                                        }

                                        @Override
                                        public void setOnResponseListener(Object response) {
                                            onChargeLoaded((ChargeModel) response);

                                        }

                                        public void onChargeLoaded(ChargeModel charge) {
                                            // Stores the marker CHARGE as product type so the code
                                            // handling the return knows no item is attached.
                                            PreferenceStore.putString(activity, "TRANSACTION_UID", charge.repsTransactionUid);
                                            PreferenceStore.putString(activity, "PRODUCT_TYPE", "CHARGE");

                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse(charge.paymentLink));
                                            intent.putExtra("url", charge.paymentLink);
                                            activity.startActivity(intent);
                                            // The process ends right after the link is opened, so
                                            // no listener callback follows.
                                            System.exit(0);
                                        }
                                    });
                                }
                            }).show();
                        }
                    }).show();
                }

                @Override
                public void setOnStartListener() {
                    Log.i("LOG", "start");
                }

                @Override
                public void setOnErrorListener(VolleyError error) {
                    error.printStackTrace();
                    Log.i("LOG", "error");
                }

                @Override
                public void setOnResponseListener(Object response) {
                    onGatewaysLoaded((GatewayModel) response);

                }
            });
        }
    }
}
