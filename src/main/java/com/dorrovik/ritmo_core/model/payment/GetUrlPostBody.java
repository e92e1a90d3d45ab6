package com.dorrovik.ritmo_core.model.payment;

import com.google.gson.Gson;

/**
 * Body of the payment request: the gateway to pay through and the ids of the tracks and albums in
 * the basket. The field names are the JSON keys.
 */
public class GetUrlPostBody {
    private String callback_url;
    private String gateway;
    private String[] tracks;
    private String[] albums;

    private GetUrlPostBody(String callback_url, String gateway, String[] tracks, String[] albums) {
        this.callback_url = callback_url;
        this.gateway = gateway;
        this.tracks = tracks;
        this.albums = albums;
    }

    /**
     * Returns the JSON text of the body, e.g. {"callback_url":"","gateway":"3","tracks":["12"],
     * "albums":[]}. A null array is left out.
     */
    public static String JsonGenerator(String callback_url, String gateway, String[] tracks, String[] albums) {
        return new Gson().toJson(new GetUrlPostBody(callback_url, gateway, tracks, albums));
    }
}
