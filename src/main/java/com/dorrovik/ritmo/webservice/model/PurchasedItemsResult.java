/*
 * Gson mapping for one purchased item: its uid, type, name_fa and main_artist_name_fa, plus an
 * images object. The x_200 and x_500 keys of that object each hold an image_path_absolute string.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchasedItemsResult implements Serializable {
    @SerializedName("uid")
    public String uid;
    @SerializedName("main_artist_name_fa")
    public String mainArtistNameFa;
    @SerializedName("name_fa")
    public String name_fa;
    @SerializedName("type")
    public String type;
    @SerializedName("images")
    public Image images;

    public class Image implements Serializable {
        @SerializedName("x_200")
        public X_200 x_200;
        /**
         * The lowercase class x_500 shares its name with this field. It differs from X_200 only in
         * its name.
         */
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
