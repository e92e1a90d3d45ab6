package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson mapping for an int amount plus the cb product id, purchase token and package id.
 */
public class VerifyCafeBazaarRequestModel implements Serializable {
    @SerializedName("amount")
    public int amount;
    @SerializedName("cb_product_id")
    public String cbProductId;
    @SerializedName("cb_purchase_token")
    public String cbPurchaseToken;
    @SerializedName("cb_package_id")
    public String cbPackageId;
}
