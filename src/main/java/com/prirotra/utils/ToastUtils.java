package com.prirotra.utils;

import android.widget.Toast;

import com.prirotra.application.ApplicationController;

/**
 * Shows a short toast from any thread, posted to the main thread through the application.
 */
public class ToastUtils {

    public static void show(final String text) {
        // Posting delays the toast until the current main-thread task ends, even when called from
        // the main thread.
        ApplicationController.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so the toast can outlive the calling screen.
                Toast.makeText(ApplicationController.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
