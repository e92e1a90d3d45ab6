/*
 * Gson mapping for an order line that names an item by type and uid; OrderRequestModel lists
 * these.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderItems implements Serializable
{
    @SerializedName("item_type")
    public String itemType;
    @SerializedName("item_uid")
    public String itemUid;
}
