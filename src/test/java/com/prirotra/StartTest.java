package com.prirotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.prirotra.activity.MainActivity;
import com.prirotra.application.ApplicationController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTest {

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
        assertEquals(10, findList(main).getAdapter().getCount());
        // QueryHomepage's reply (pform 100) and Request.doPost's reply (pt100, record 35627).
        waitFor(() -> logged("{", "\"col\"") && logged("test:", "35627"));
    }

    static ListView findList(MainActivity main) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) root.getChildAt(0);
    }
}
