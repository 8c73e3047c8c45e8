package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for XGPushConfig of the XG push SDK: the token is a random UUID made on the first call
 * and kept in the SharedPreferences "xgpush", so it stays the same for this install.
 */
public class XGPushConfig {
    static final String PREFS = "xgpush";

    public static String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
