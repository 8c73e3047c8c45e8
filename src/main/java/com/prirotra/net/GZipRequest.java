/*
 * Sends a JSONObject body in its string form and turns the reply back into a JSONObject. The reply
 * is gunzipped first when its Content-Encoding header mentions gzip. Any failure while decoding or
 * parsing becomes a ParseError, so listeners get either a parsed object or an error.
 */
package com.prirotra.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.prirotra.utils.Http.Util;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON request whose reply may come gzip-compressed; the body is gunzipped when the reply says
 * so, then parsed into a JSONObject.
 */
public class GZipRequest extends JsonRequest<JSONObject> {

    public GZipRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        // A null body is passed on as null, and Volley then writes no body.
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        String encoding = response.headers == null ? null : response.headers.get("Content-Encoding");
        if (encoding != null && encoding.contains("gzip")) {
            data = Util.gzipUncompress(data);
        }
        try {
            // If gunzipping failed, data is null and the String constructor throws, which the
            // RuntimeException branch turns into a ParseError; the charset comes from Content-Type
            // and defaults to UTF-8.
            return Response.success(new JSONObject(new String(data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"))),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException | RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }
}
