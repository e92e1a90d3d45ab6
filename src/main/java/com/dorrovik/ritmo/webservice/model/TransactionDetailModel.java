/*
 * Gson mapping for one purchase transaction's detail. It holds the reps transaction uid and the
 * bought item's uid, type, name_fa and track count. It also holds a thumbnail object with x_200
 * and x_500 image paths, the success flag, the creation date and the amount.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionDetailModel implements Serializable {

    @SerializedName("reps_transaction_uid")
    public String repsTransactionUid;
    @SerializedName("item_uid")
    public String itemUid;
    @SerializedName("item_type")
    public String itemType;
    @SerializedName("item_name_fa")
    public String itemNameFa;
    /**
     * The track count is kept as a String, so convert it before counting or comparing.
     */
    @SerializedName("item_track_count")
    public String itemTrackCount;
    @SerializedName("item_thumbnail")
    public Thumbnail itemThumbnail;
    /**
     * Held as a String, unlike the boolean in TransactionChargeDetailModel, so it cannot be tested
     * directly as a condition.
     */
    @SerializedName("is_successful")
    public String isSuccessful;
    @SerializedName("create_date")
    public String createDate;
    @SerializedName("amount_in_tomans")
    public String amountInTomans;

    public class Thumbnail implements Serializable {
        @SerializedName("x_200")
        public X_200 x_200;
        @SerializedName("x_500")
        public x_500 x_500;
    }

    public class X_200 implements Serializable {
        @SerializedName("image_path_absolute")
        public String imagePathAbsolute;
    }

    public class x_500 implements Serializable {
        @SerializedName("image_path_absolute")
        public String imagePathAbsolute;
    }
}
