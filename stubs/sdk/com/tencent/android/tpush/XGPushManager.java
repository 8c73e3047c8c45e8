package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for XGPushManager of the XG push SDK: registering only keeps the account in the
 * SharedPreferences "xgpush"; no push server is contacted.
 */
public class XGPushManager {

    public static void registerPush(Context context, String account) {
        context.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE).edit()
                .putString("account", account).apply();
    }
}
