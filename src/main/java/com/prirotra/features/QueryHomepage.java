/*
 * Builds a four-field JSON body (db, function, uid, funid) and posts it to ConstantIP.URL through
 * a Volley queue created for that call. The owner passed in is both the Android context for the
 * queue and the listener that JsonObjectCallback reports to.
 */
package com.prirotra.features;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.prirotra.base.interfaces.IBaseListener;
import com.prirotra.base.net.JsonObjectCallback;
import com.prirotra.base.net.JsonObjectRequest;
import com.prirotra.net.ConstantIP;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends a form query for a screen that is both the Volley context and the listener of the reply.
 */
public class QueryHomepage {
    private Context context;
    private IBaseListener listener;

    /**
     * The type bound makes the caller pass one object that is both, so context and listener always
     * name the same screen.
     */
    public <T extends Context & IBaseListener> QueryHomepage(T owner) {
        context = owner;
        listener = owner;
    }

    public void query(String db, String function, String uid, String funid) {
        Map<String, String> map = new HashMap<>();
        map.put("db", db);
        map.put("function", function);
        map.put("uid", uid);
        map.put("funid", funid);
        JsonObjectCallback callback = new JsonObjectCallback(listener);
        Volley.newRequestQueue(context).add(new JsonObjectRequest(ConstantIP.URL, new JSONObject(map), callback, callback));
    }
}
