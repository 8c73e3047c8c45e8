/*
 * Adapts Volley's two callbacks to an IBaseListener: a response object goes to requestSuccess, and
 * the error's message text goes to requestFaild.
 */
package com.prirotra.base.net;

import com.android.volley.VolleyError;
import com.prirotra.base.interfaces.IBaseListener;

import org.json.JSONObject;

public class JsonObjectCallback extends BaseCallback<JSONObject> {
    IBaseListener iBaseListener;
    public JsonObjectCallback(IBaseListener iBaseListener){
        this.iBaseListener=iBaseListener;
    }
    @Override
    public void onResponse(JSONObject obj) {
        iBaseListener.requestSuccess(obj);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        iBaseListener.requestFaild(error.getMessage());
    }
}
