/*
 * Declares one GET, resolved relative to the base URL, that returns a download URL object.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.download.DownloadUrlObject;

import retrofit.Call;
import retrofit.http.GET;

public interface DownloadService {
    @GET("download")
    Call<DownloadUrlObject> download();
}
