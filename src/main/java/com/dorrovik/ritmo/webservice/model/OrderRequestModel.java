/*
 * Gson mapping that puts a list of top-level OrderItems under the order_items key.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderRequestModel implements Serializable {
    @SerializedName("order_items")
    public ArrayList<OrderItems> order_items;
}
