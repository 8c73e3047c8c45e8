package com.prirotra.utils;

import android.util.Log;

/**
 * The app's one logger; every line goes to the info log under the app's tag.
 */
public class LogUtils {
    private static final String TAG = "prirotra";
    private static final LogUtils logUtils = new LogUtils();

    public static LogUtils getLogUtils() {
        return logUtils;
    }

    public void i(String msg) {
        // valueOf makes a null message log as "null".
        Log.i(TAG, String.valueOf(msg));
    }
}
