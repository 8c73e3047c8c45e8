package com.prirotra.net;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Receives the reply, or the error, of a Request.doPost.
 */
public interface VolleyInterface {
    /**
     * Each doPost ends in exactly one of these two calls.
     */
    void onMySuccess(JSONObject object);

    void onMyError(VolleyError error);
}
