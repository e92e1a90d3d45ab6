/*
 * Gson mapping for an error body whose phone key holds a JSON array of strings.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ErrorModelPhone implements Serializable {
    @SerializedName("phone")
    public ArrayList<String> phone;
}
