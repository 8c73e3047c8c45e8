/*
 * Base for the app's Robolectric tests: before each test the stub server is started and reset and
 * the stored user id is cleared. Replies arrive on other threads and post back to the main looper,
 * which Robolectric runs only when idled. For that reason every wait idles the looper on each
 * round before checking its condition.
 */
package com.prirotra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.prirotra.net.ConstantIP;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

/**
 * Runs the app under Robolectric against the server from stubs/, reset to its seed for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() {
        // Reset after starting, so each test sees the seed data whatever earlier tests changed.
        AppServer.start();
        AppServer.reset();
        ConstantIP.UID = "";
    }

    /** Idles the main looper until the condition holds, while replies arrive on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling runs posted work, such as reply callbacks and toasts, before the condition is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Gives up 15 seconds after the first check, polling every 20 ms.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    public static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void waitForRows(AdapterView<?> list, int count) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return start(expected, intent);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static void tapRow(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        View row = adapter.getView(position, null, list);
        // Calls the list's item click listener as a real tap would, handing it a freshly built row
        // view rather than the on-screen child.
        list.performItemClick(row, position, adapter.getItemId(position));
    }
}
