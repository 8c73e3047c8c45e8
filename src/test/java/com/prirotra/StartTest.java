/*
 * Starts the app against the stub server and checks what start-up does. It covers MainActivity's
 * list of 10 rows, the two replies it logs, the registered push token, the query methods, the
 * screen each row opens, and location fixes reaching ApplicationController. logged scans the log
 * tag prirotra for a successful reply, and findList digs the list out of the content view;
 * StartApp reuses both helpers.
 */
package com.prirotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prirotra.activity.MainActivity;
import com.prirotra.activity.TestView;
import com.prirotra.activity.chart.BarChartActivity;
import com.prirotra.activity.chart.BarChartListActivity;
import com.prirotra.activity.chart.LineChartActivity;
import com.prirotra.activity.chart.LineChartListActivity;
import com.prirotra.activity.chart.ListViewMultipleChartActivity;
import com.prirotra.activity.chart.PieChartActivity;
import com.prirotra.activity.chart.PieChartListActivity;
import com.prirotra.activity.use.LoginActivity;
import com.prirotra.application.ApplicationController;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTest {

    /**
     * Only messages containing "success":"true" count, so an error reply with the same start and
     * part never satisfies a wait.
     */
    static boolean logged(String start, String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("prirotra")) {
            if (item.msg.startsWith(start) && item.msg.contains(part) && item.msg.contains("\"success\":\"true\"")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void mainActivityShowsRowsAndLogsBothStartReplies() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationController);
        MainActivity main = start(MainActivity.class, new Intent());
        // Ten rows: the first nine open the screens listed in rowsOpenLoginChartsAndTestView, and
        // the tenth opens nothing.
        assertEquals(10, findList(main).getAdapter().getCount());
        // QueryHomepage's reply (pform 100) and Request.doPost's reply (pt100, record 35627).
        waitFor(() -> logged("{", "\"col\"") && logged("test:", "35627"));
        // Push registered at start: the token logged is this install's.
        String token = XGPushConfig.getToken(main);
        assertFalse(token.isEmpty());
        // The log line must equal "token=" plus the token exactly, so the token has to be the same
        // one the app logged at start.
        waitFor(() -> ShadowLog.getLogsForTag("prirotra").stream().anyMatch(item -> item.msg.equals("token=" + token)));
    }

    @Test
    public void queryAndQuerysSendTheFormRequestThroughVolleyAndGzip() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.query();
        // querys asks for gzip and toasts each field row's typ; the last field of form 100 is text.
        main.querys();
        waitFor(() -> ShadowLog.getLogsForTag("prirotra").stream().anyMatch(item -> item.msg.startsWith("============{")));
        waitForToast("文字");
        assertTrue(logged("{", "\"lab\""));
    }

    @Test
    public void rowsOpenLoginChartsAndTestView() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        // Index i holds the screen that row i must start. The list is looked up again for each
        // tap.
        Class<?>[] screens = {LoginActivity.class, ListViewMultipleChartActivity.class, LineChartActivity.class,
                LineChartListActivity.class, BarChartActivity.class, BarChartListActivity.class,
                PieChartActivity.class, PieChartListActivity.class, TestView.class};
        for (int row = 0; row < screens.length; row++) {
            tapRow(findList(main), row);
            next(main, (Class) screens[row]);
        }
        // Row 9 must start no activity, so no started intent is left in the queue here.
        tapRow(findList(main), 9);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void locationFixesReachTheApplication() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A network fix, the provider LocationClient requests even without GPS, so it reaches the
        // listener.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling the main looper delivers the simulated fix, because LocationClient registers its
        // listener on that looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("31.5", ApplicationController.lat);
        assertEquals("121.25", ApplicationController.lng);
        // city stays null: findCity returns null when no address is asked for, when Geocoder is
        // absent, or when it finds nothing.
        assertEquals(null, ApplicationController.city);
    }

    /**
     * Assumes the content view's first child is a ViewGroup whose first child is the ListView. Any
     * other layout throws a ClassCastException or a NullPointerException here.
     */
    static ListView findList(MainActivity main) {
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        return (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
