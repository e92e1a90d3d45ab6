/*
 * Gson mapping for one download URL held under the download_url key.
 */
package com.dorrovik.ritmo.webservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenerateDownloadUrlModel implements Serializable {
    @SerializedName("download_url")
    public String downloadUrl;
}
