/*
 * Declares one endpoint that fetches an artist's information by id from the host-root path
 * /artists/{id}.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Path;

public interface ArtistService {
    @GET("/artists/{artistID}")
    Call<ArtistInformation> artistInformation(@Path("artistID") String id);


}
