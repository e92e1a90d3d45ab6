/*
 * Callback contract for ApiRequest: onStart after the request is queued, then either onError or
 * onResponse with the parsed object.
 */
package com.dorrovik.ritmo.webservice;

import com.android.volley.VolleyError;

public interface OnRequestStateChange<T> {

    void onStart();

    void onError(VolleyError error);

    void onResponse(T respObj);

}
