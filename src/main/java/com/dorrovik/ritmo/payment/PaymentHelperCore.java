/*
 * Wraps each payment-related server call (charge creation and verification, store purchase
 * verification, balance, gateways, orders, user info, and the two mobile-number auth-code steps)
 * in an ApiRequest that is built, sent and answered asynchronously. Every public method follows
 * the same path: build a JSON body if needed, create the request with a TypeToken naming the
 * response model, attach an anonymous OnRequestStateChange that forwards start, parsed response
 * and error to the caller's OnResponseListener, add the bearer header when a token exists, then
 * call send. The class declares no fields, so nothing is shared between calls. Most error paths
 * hand the VolleyError to AuthErrorHandler before notifying the listener.
 */
package com.dorrovik.ritmo.payment;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.webservice.ApiRequest;
import com.dorrovik.ritmo.webservice.ApiUrls;
import com.dorrovik.ritmo.webservice.AuthErrorHandler;
import com.dorrovik.ritmo.webservice.OnRequestStateChange;
import com.dorrovik.ritmo.webservice.model.BalanceModel;
import com.dorrovik.ritmo.webservice.model.ChargeModel;
import com.dorrovik.ritmo.webservice.model.GatewayModel;
import com.dorrovik.ritmo.webservice.model.OrderItems;
import com.dorrovik.ritmo.webservice.model.OrderResponseModel;
import com.dorrovik.ritmo.webservice.model.UserInfoModel;
import com.dorrovik.ritmo.webservice.model.VerifyCafeBazaarRequestModel;
import com.dorrovik.ritmo.webservice.model.VerifyCafeBazaarResponseModel;
import com.dorrovik.ritmo.webservice.model.VerifyChargeModel;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * File Name: PaymentHelperCore
 * Purpose of this class: Provide an entry point for payment management
 */

public class PaymentHelperCore implements Serializable {


    /**
     * Posts the amount and gateway uid to the charge endpoint and delivers the parsed ChargeModel
     * to the listener; the price goes out as a JSON number exactly as passed, with no range check,
     * so zero or negative values reach the server unchanged.
     */
    public void createCharge(final MainActivity activity,
                             final int price,
                             final String gatewayUid,
                             final OnResponseListener<ChargeModel> listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("amount", price);
            object.put("gateway_uid", gatewayUid);
        } catch (JSONException e) {
            // A failed put is only printed; the request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }

        // The anonymous TypeToken subclass keeps ChargeModel as a runtime Type, which generics
        // alone would erase, so ApiRequest can deserialize the response into it.
        ApiRequest<ChargeModel> request = new ApiRequest<>(activity, Request.Method.POST,
                ApiUrls.chargeUrl, new TypeToken<ChargeModel>() {
        }.getType(), new OnRequestStateChange<ChargeModel>() {
            @Override
            public void onStart() {
                listener.setOnStartListener();
            }

            @Override
            public void onResponse(ChargeModel response) {
                handleCharge(response);
            }

            // Any exception thrown by the caller's listener is caught and logged here, so a
            // failing callback does not propagate back into the request's response path.
            public void handleCharge(ChargeModel chargeModel) {
                try {
                    listener.setOnResponseListener(chargeModel);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("LOG", "API-V1.2 Error: GET_GATEWAY");
                }
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    // networkResponse is null when no response arrived (e.g. timeout)
                    if (error.networkResponse != null)
                        new String(error.networkResponse.data, "UTF-8");
                    // AuthErrorHandler is constructed with the error before the listener is told,
                    // so whatever its constructor does happens first; the instance is not kept.
                    new AuthErrorHandler(error, activity, true);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Reached even when decoding throws, because the catch closes the try before this
                // line.
                listener.setOnErrorListener(error);
            }
        });

        // The Authorization header is added only when the stored token is non-empty, so calls
        // without a token are sent unauthenticated; the token is read once for the check and again
        // for the value.
        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        // The body is set before send so the serialized JSON is part of the dispatched request.
        request.setBody(object.toString());
        request.send();
    }


    /**
     * GET with no body: only the optional bearer header is attached before sending, and the parsed
     * BalanceModel goes to the listener.
     */
    public void fetchBalance(
            final MainActivity activity,
            final OnResponseListener<BalanceModel> listener) {
        ApiRequest<BalanceModel> request = new ApiRequest<>(activity, Request.Method.GET,
                ApiUrls.balanceUrl, new TypeToken<BalanceModel>() {
        }.getType(), new OnRequestStateChange<BalanceModel>() {
            @Override
            public void onStart() {
                listener.setOnStartListener();
            }

            @Override
            public void onResponse(BalanceModel response) {
                handleBalance(response);
            }

            public void handleBalance(BalanceModel balanceModel) {
                try {
                    listener.setOnResponseListener(balanceModel);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("LOG", "API-V1.2 Error: GET_BALANCE");
                }
            }

            @Override
            public void onError(VolleyError error) {
                new AuthErrorHandler(error, activity, true);
                listener.setOnErrorListener(error);
            }
        });

        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        request.send();
    }

    /**
     * Sends four fields from the request model (amount, product id, package id and purchase token)
     * to the store charge endpoint and returns the parsed verification response.
     */
    public void verifyCafeBazaarPurchase(
            final MainActivity activity,
            final VerifyCafeBazaarRequestModel model,
            final OnResponseListener<VerifyCafeBazaarResponseModel> listener
    ) {
        JSONObject object = new JSONObject();
        try {
            object.put("amount", model.amount);
            object.put("cb_product_id", model.cbProductId);
            object.put("cb_package_id", model.cbPackageId);
            object.put("cb_purchase_token", model.cbPurchaseToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiRequest<VerifyCafeBazaarResponseModel> request = new ApiRequest<>(
                activity, Request.Method.POST,
                ApiUrls.chargeBazaarUrl,
                new TypeToken<VerifyCafeBazaarResponseModel>() {
                }.getType(),
                new OnRequestStateChange<VerifyCafeBazaarResponseModel>() {
                    @Override
                    public void onStart() {
                        listener.setOnStartListener();
                    }

                    @Override
                    public void onResponse(VerifyCafeBazaarResponseModel response) {
                        handleVerify(response);
                    }

                    // Unlike the other handlers, a listener exception here is printed but no
                    // tagged error line is logged.
                    public void handleVerify(VerifyCafeBazaarResponseModel response) {
                        try {
                            listener.setOnResponseListener(response);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // The raw error body is decoded with the platform default charset here,
                        // while createOrder decodes explicitly as UTF-8.
                        if (error.networkResponse != null)
                            Log.i("LOG", "verify error body is: " +
                                    new String(error.networkResponse.data));
                        new AuthErrorHandler(error, activity, true);
                        listener.setOnErrorListener(error);
                    }
                });


        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        request.setBody(object.toString());
        request.send();

    }


    /**
     * Posts a transaction uid to the charge verification endpoint; this is the only method that
     * passes false rather than true to AuthErrorHandler.
     */
    public void verifyCharge(
            final MainActivity activity,
            final String transactionUid,
            final OnResponseListener<VerifyChargeModel> listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("transaction_uid", transactionUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiRequest<VerifyChargeModel> request = new ApiRequest<>(activity, Request.Method.POST,
                ApiUrls.chargeVerifyUrl,
                new TypeToken<VerifyChargeModel>() {
                }.getType(), new OnRequestStateChange<VerifyChargeModel>() {
            @Override
            public void onStart() {
                listener.setOnStartListener();
            }

            @Override
            public void onResponse(VerifyChargeModel response) {
                handleVerifyCharge(response);
            }

            public void handleVerifyCharge(VerifyChargeModel chargeModel) {
                try {
                    listener.setOnResponseListener(chargeModel);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("LOG", "API-V1.2 Error: GET_GATEWAY");
                }
            }

            @Override
            public void onError(VolleyError error) {
                new AuthErrorHandler(error, activity, false);
                listener.setOnErrorListener(error);
            }
        });

        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        request.setBody(object.toString());
        request.send();
    }

    /**
     * Sends the auth code together with the mobile number and passes back the untyped response
     * object; errors go straight to the listener without AuthErrorHandler, and listener exceptions
     * are not caught.
     */
    public void verifyAuthCode(
            final MainActivity activity,
            final String mobileNumber,
            final String authCode,
            final OnResponseListener<Object> listener
    ) {
        JSONObject object = new JSONObject();
        try {
            object.put("auth_code", authCode);
            object.put("mobile_number", mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest<Object> request = new ApiRequest<>(activity, Request.Method.POST,
                ApiUrls.subscriptionVerifyUrl,
                new TypeToken<Object>() {
                }.getType(),
                new OnRequestStateChange<Object>() {
                    // Left empty, so setOnStartListener is never called for this request.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(Object response) {
                        listener.setOnResponseListener(response);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        listener.setOnErrorListener(error);
                    }
                }
        );

        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        request.setBody(object.toString());
        request.send();
    }

    /**
     * Takes a list but serializes only the element at index 0 into a one-entry order_items array,
     * e.g. an item with uid u and type t becomes {"order_items":[{"item_uid":u,"item_type":t}]};
     * an empty list throws IndexOutOfBoundsException from get(0), which the JSONException catch
     * does not handle, so no request is built.
     */
    public void createOrder(
            final MainActivity activity,
            final ArrayList<OrderItems> orderItems,
            final OnResponseListener listener
    ) {
        JSONObject object = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("item_uid", orderItems.get(0).itemUid);
            object1.put("item_type", orderItems.get(0).itemType);
            jsonArray.put(object1);
            object.put("order_items", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The request is typed OrderResponseModel while the listener parameter is raw, so a
        // listener of any type compiles and receives that model.
        ApiRequest<OrderResponseModel> request = new ApiRequest<>(activity, Request.Method.POST,
                ApiUrls.ordersUrl,
                new TypeToken<OrderResponseModel>() {
                }.getType(), new OnRequestStateChange<OrderResponseModel>() {
            @Override
            public void onStart() {
                listener.setOnStartListener();
            }

            @Override
            public void onResponse(OrderResponseModel response) {
                handleOrder(response);
            }

            public void handleOrder(OrderResponseModel orderResponseModel) {
                try {
                    listener.setOnResponseListener(orderResponseModel);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                new AuthErrorHandler(error, activity, true);
                // Starts empty so an error without a networkResponse, such as a timeout, logs an
                // empty body instead of failing.
                String responseBody = "";
                try {
                    if (error.networkResponse != null)
                        responseBody = new String(error.networkResponse.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Log.i("LOG", "body log: " + responseBody);
                listener.setOnErrorListener(error);
            }
        });

        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        request.setBody(object.toString());
        request.send();
    }

    /**
     * Same GET pattern as fetchBalance, parsing the gateway list into GatewayModel for the
     * listener.
     */
    public void fetchGateways(
            final MainActivity activity,
            final OnResponseListener<GatewayModel> listener) {
        ApiRequest<GatewayModel> request = new ApiRequest<>(activity, Request.Method.GET,
                ApiUrls.gatewaysUrl, new TypeToken<GatewayModel>() {
        }.getType(), new OnRequestStateChange<GatewayModel>() {
            @Override
            public void onStart() {
                listener.setOnStartListener();
            }

            @Override
            public void onResponse(GatewayModel response) {
                handleGateways(response);
            }

            public void handleGateways(GatewayModel gatewayModel) {
                try {
                    listener.setOnResponseListener(gatewayModel);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("LOG", "API-V1.2 Error: GET_GATEWAY");
                }
            }

            @Override
            public void onError(VolleyError error) {
                new AuthErrorHandler(error, activity, true);
                listener.setOnErrorListener(error);
            }
        });

        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        request.send();
    }

    /**
     * Posts only the mobile number to the subscription registration endpoint; like verifyAuthCode,
     * its onStart is empty and errors reach the listener without AuthErrorHandler.
     */
    public void requestAuthCode(final MainActivity activity,
                                final String mobileNumber,
                                final OnResponseListener<Object> listener
    ) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile_number", mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest<Object> request = new ApiRequest<>(activity, Request.Method.POST,
                ApiUrls.subscriptionRegisterUrl, new TypeToken<Object>() {
        }.getType(), new OnRequestStateChange<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Object response) {
                listener.setOnResponseListener(response);
            }

            @Override
            public void onError(VolleyError error) {
                listener.setOnErrorListener(error);
            }
        });

        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        request.setBody(object.toString());
        request.send();
    }

    /**
     * GET of the current user's info with the optional bearer header, parsed into UserInfoModel.
     */
    public void fetchUserInfo(final MainActivity activity, final OnResponseListener<UserInfoModel> listener) {
        ApiRequest<UserInfoModel> request = new ApiRequest<>(activity, Request.Method.GET,
                ApiUrls.userUrl, new TypeToken<UserInfoModel>() {
        }.getType(),
                new OnRequestStateChange<UserInfoModel>() {
                    @Override
                    public void onStart() {
                        listener.setOnStartListener();
                    }

                    @Override
                    public void onResponse(UserInfoModel response) {
                        handleUserInfo(response);
                    }

                    public void handleUserInfo(UserInfoModel userInfoModel) {
                        try {
                            listener.setOnResponseListener(userInfoModel);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        if (error.networkResponse != null)
                            Log.i("LOG", "verify error body is: " + new String(error.networkResponse.data));
                        new AuthErrorHandler(error, activity, true);
                        listener.setOnErrorListener(error);
                    }
                });


        if (!AppManager.getToken(activity).equals(""))
            request.addHeader("Authorization", "Bearer " + AppManager.getToken(activity));

        request.send();

    }


    /**
     * Callback contract every method here reports to: setOnStartListener from the request's
     * onStart (skipped by the two auth-code methods), setOnResponseListener with the parsed model,
     * and setOnErrorListener with the raw VolleyError.
     */
    public interface OnResponseListener<T> {
        void setOnStartListener();

        void setOnResponseListener(T response);

        void setOnErrorListener(VolleyError error);
    }

}
