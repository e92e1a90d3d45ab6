/*
 * Declares version-2 payment calls: purchased items and orders by page, one order's details, the
 * user's balance, enabled gateways, wallet charging and its verification, and order items. Each
 * call takes either paging values or a request object from the V2 body package.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.payment.V2.ChargeModel;
import com.dorrovik.ritmo_core.model.payment.V2.ChargeVerifyModel;
import com.dorrovik.ritmo_core.model.payment.V2.GateWay;
import com.dorrovik.ritmo_core.model.payment.V2.OrderItemsModel;
import com.dorrovik.ritmo_core.model.payment.V2.OrderModel;
import com.dorrovik.ritmo_core.model.payment.V2.OrdersListModel;
import com.dorrovik.ritmo_core.model.payment.V2.PurchaseListModel;
import com.dorrovik.ritmo_core.model.payment.V2.UserBalanceModel;
import com.dorrovik.ritmo_core.retrofit.body.V2.BalancePostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ChargePostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.OrderListsPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.VerifyChargePostBody;

import java.util.ArrayList;

import retrofit.Call;
import retrofit.http.Query;

public interface PaymentV2 {
    /**
     * Page is an int, so it is always bound as the "page" query value; page 2 gives page=2.
     */
    Call<PurchaseListModel> getPurchasedItems(@Query(value = "page") int page);

    /**
     * Success filters orders by outcome and is sent alongside the page number.
     */
    Call<OrdersListModel> getOrdersListByStatus(@Query(value = "page") int page,
                                                @Query(value = "success") boolean success);

    Call<OrderModel> getOrderDetails(String order_id);

    Call<UserBalanceModel>
    getUserBalance(BalancePostBody balancePostBody);

    /**
     * Gateways are requested with the same body type as the balance query, passed under a name
     * that describes this purpose.
     */
    Call<ArrayList<GateWay>>
    getGateWayList(BalancePostBody get_enabled_gateway_list);

    Call<ChargeModel>
    chargeUserWallet(ChargePostBody chargePostBody);

    Call<ChargeVerifyModel>
    verifyCharge(VerifyChargePostBody verifyChargePostBody);

    Call<OrderItemsModel>
    orderItems(OrderListsPostBody data);

}
