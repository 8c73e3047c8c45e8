/*
 * Volley JSON request fixed to POST that decodes the response itself: the body bytes are read with
 * the charset named in the response headers, parsed into a JSONObject and paired with cache
 * metadata from those headers. An unsupported charset or malformed JSON becomes a ParseError,
 * which Volley delivers to the error listener instead of the success listener.
 */
package com.prirotra.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public JsonObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        // The method is always POST; jsonRequest is handed to the Volley superclass, which sends
        // it as the body.
        super(Method.POST, url, jsonRequest, listener, errorListener);
    }
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> rsp;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            rsp = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            rsp = Response.error(new ParseError(e));
        } catch (JSONException e) {
            e.printStackTrace();
            rsp = Response.error(new ParseError(e));
        }
        return rsp;
    }

}
