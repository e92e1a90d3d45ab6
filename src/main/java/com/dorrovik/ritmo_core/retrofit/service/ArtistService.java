package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;

import unnamed.Call;
import unnamed.GET;
import unnamed.Path;

/**
 * Absolute path, resolved from the host root.
 */
public interface ArtistService {
    @GET("/artists/{artistID}")
    Call<ArtistInformation> artistInformation(@Path("artistID") String id);


}
