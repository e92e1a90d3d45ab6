package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson mapping for a charge check: an is_verified flag, false when absent, and the creation date
 * text.
 */
public class VerifyChargeModel implements Serializable {
    @SerializedName("is_verified")
    public boolean isVerified;
    @SerializedName("create_date")
    public String createDate;
}
