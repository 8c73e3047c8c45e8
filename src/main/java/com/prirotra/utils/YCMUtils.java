/*
 * Static helpers shared by the screens: one inflates a layout with no parent view, and the others
 * start one activity from another, with or without extras.
 */
package com.prirotra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * View and navigation helpers shared by the screens.
 */
public class YCMUtils {

    public static View getViewById(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static void forwardTargetActivity(Activity activity, Class clazz) {
        forwardTargetActivity(activity, clazz, null);
    }

    /**
     * A null bundle starts the target with no extras, which is exactly what the two-argument
     * overload passes.
     */
    public static void forwardTargetActivity(Activity activity, Class clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
