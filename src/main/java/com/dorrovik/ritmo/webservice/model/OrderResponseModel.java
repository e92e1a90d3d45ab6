/*
 * Gson mapping for an order result: a status string, an integer amount, and order items typed by
 * OrderItem from the ritmo_core payment V2 package.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;
import com.dorrovik.ritmo_core.model.payment.V2.OrderItem;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderResponseModel implements Serializable {

    @SerializedName("status")
    public  String status;
    @SerializedName("amount")
    public int amount;
    @SerializedName("order_items")
    public ArrayList<OrderItem> orderItems;

}
