/*
 * Gson mapping for a gateway list. Each entry of the gateways array fills a GatewayDetail, and
 * each GatewayDetail carries its own images array of Images entries. Both nested types are inner
 * classes, so outside code names them as GatewayModel.GatewayDetail and GatewayModel.Images.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GatewayModel implements Serializable {
    @SerializedName("gateways")
    public ArrayList<GatewayDetail> gatewayDetails;

    public class GatewayDetail implements Serializable {
        @SerializedName("uid")
        public String uid;
        @SerializedName("tax_enable")
        public boolean taxEnable;
        /**
         * Read as an int, so a fractional JSON value such as 9.5 does not fit this field.
         */
        @SerializedName("tax_percent")
        public int tax_percent;
        @SerializedName("name_fa")
        public String nameFa;
        @SerializedName("name_en")
        public String nameEn;
        @SerializedName("description")
        public String description;
        @SerializedName("images")
        public ArrayList<Images> images;
    }

    public class Images implements Serializable {
        @SerializedName("url")
        public String url;
        @SerializedName("type")
        public String type;
        /**
         * Height and width arrive as strings, so parse them before using them as sizes.
         */
        @SerializedName("height")
        public String height;
        @SerializedName("width")
        public String width;
    }
}
