/*
 * Gson mapping for an order_items list of item type and uid pairs.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderModel implements Serializable {
    /**
     * Here OrderItems resolves to the inner OrderModel.OrderItems, not to the top-level OrderItems
     * class that has the same keys.
     */
    @SerializedName("order_items")
    public ArrayList<OrderItems> order_items;

    public class OrderItems implements Serializable {
        @SerializedName("item_type")
        public String itemType;
        @SerializedName("item_uid")
        public String itemUid;
    }
}
