/*
 * Gson mapping for an error body whose text sits under the message key.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorModelMessage implements Serializable {
    @SerializedName("message")
    public String message;
}
