/*
 * Sends JSON POSTs through one process-wide Volley queue. Each outcome goes to the caller's
 * VolleyInterface: onMySuccess gets the reply object and onMyError gets the Volley error.
 */
package com.prirotra.net;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prirotra.application.ApplicationController;

import org.json.JSONObject;

/**
 * Posts JSON through one shared Volley queue and hands the reply to a VolleyInterface.
 */
public class Request {
    private static RequestQueue requestQueue;

    public static void doPost(String url, JSONObject json, final VolleyInterface volleyInterface) {
        // The queue is created on first use and every later call reuses it; it is built on the
        // application, not an activity, so it holds on to no screen.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ApplicationController.getInstance());
        }
        requestQueue.add(new JsonObjectRequest(com.android.volley.Request.Method.POST, url, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        volleyInterface.onMySuccess(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        volleyInterface.onMyError(error);
                    }
                }));
    }
}
