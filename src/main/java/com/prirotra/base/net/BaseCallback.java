/*
 * Joins Volley's success and error listener interfaces into one abstract type, so one object can
 * be passed as both listeners.
 */
package com.prirotra.base.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class BaseCallback<T> implements Response.Listener<T>, Response.ErrorListener {
    public abstract void onResponse(T obj);

    public abstract void onErrorResponse(VolleyError error);
}
