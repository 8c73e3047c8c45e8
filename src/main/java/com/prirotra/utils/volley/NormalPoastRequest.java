/*
 * A Volley POST request that sends a caller-supplied byte array as its body. It decodes the reply
 * to a String on Volley's worker side and parses that String into a JSONObject only when
 * delivering it. A valid reply goes to the JSONObject listener. A reply whose charset cannot be
 * decoded, or whose text is not valid JSON, goes to the error listener as a ParseError.
 */
package com.prirotra.utils.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.prirotra.utils.LogUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalPoastRequest extends Request<String> {

	private Response.Listener<JSONObject> mListener;
	private byte[] bytes;

	public NormalPoastRequest(String url, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, byte[] params) {
		// The error listener is handed to the Volley base class, which calls it for network
		// failures and for any ParseError produced here.
		super(Method.POST, url, errorListener);
		mListener = listener;
		bytes = params;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		// The bytes are sent exactly as given, and the content type stays Volley's default because
		// getBodyContentType is not overridden.
		return bytes;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String data = null;
		Response<String> response1;
		try {
			// The charset comes from the Content-Type header; for example, "application/json;
			// charset=utf-8" decodes as UTF-8, and Volley falls back to ISO-8859-1 when no charset
			// is given.
			data = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			LogUtils.getLogUtils().i("bbbbbbbbbb" + data);
			// The cache entry built from the response headers lets Volley's cache follow the
			// server's caching rules.
			response1 = Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			LogUtils.getLogUtils().i("cccccccccccc" + e.getMessage());
			response1 = Response.error(new ParseError(e));
		}
		return response1;

	}

	@Override
	protected void deliverResponse(String response) {
		JSONObject json = null;
		try {
			// The JSON is parsed here on Volley's delivery thread, the main thread by default,
			// rather than in parseNetworkResponse.
			json = new JSONObject(response);
			mListener.onResponse(json);
			LogUtils.getLogUtils().i("aaaaaaaaaaaaaa" + response);
		} catch (JSONException e) {
			e.printStackTrace();
			// A body that is not JSON reaches the error listener, so the caller still gets an answer.
			deliverError(new ParseError(e));
		}

	}

}
