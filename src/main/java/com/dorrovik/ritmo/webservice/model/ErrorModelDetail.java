/*
 * Gson mapping for an error body whose text sits under the detail key.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorModelDetail implements Serializable {
    @SerializedName("detail")
    public String detail;
}
