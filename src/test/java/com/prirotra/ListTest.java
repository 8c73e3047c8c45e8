/*
 * Exercises the two list screens against the test server: loading, filtering through the search
 * field, opening a row's detail, starting the add screen, deleting a row by swiping it, and
 * reporting errors. open starts a screen with the id and title extras after setting the static
 * user id. Swipes and the clear-icon tap need real coordinates, so layout measures the window at
 * 480 by 800 before MotionEvents are dispatched.
 */
package com.prirotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.prirotra.activity.use.AddActivity;
import com.prirotra.activity.use.ListDetialActivity;
import com.prirotra.activity.use.ListViewActivity;
import com.prirotra.activity.use.ListViewActivity2;
import com.prirotra.bean.use.ListViewBean;
import com.prirotra.net.ConstantIP;
import com.prirotra.utils.view.QQListView;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ListTest extends AppTest {

    /** Starts a list screen as HomepageActivity does, for user 10000000000. */
    private static <T extends Activity> T open(Class<T> type, String id) {
        ConstantIP.UID = "10000000000";
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id).putExtra("title", "T"));
    }

    private static View row(QQListView list, int position) {
        return ((ListAdapter) list.getAdapter()).getView(position, null, list);
    }

    /**
     * Reads the ListViewBean behind a position, so the checks follow the data rather than the text
     * shown.
     */
    private static String id(QQListView list, int position) {
        return ((ListViewBean) list.getItemAtPosition(position)).getId();
    }

    /**
     * Takes the next started intent and checks that it targets the detail with the given funid and
     * id.
     */
    private static void assertDetail(Activity from, String funid, String id) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ListDetialActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(funid, intent.getStringExtra("funid"));
        assertEquals(id, intent.getStringExtra("id"));
    }

    private static void touch(View view, int action, float x, float y) {
        // Builds a single-pointer event with down time and event time 0; recycle returns it to the
        // pool after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measuring EXACTLY at 480x800 and then laying out gives each view a size and position;
        // without it getWidth and getTop would be 0 and the ListView would have no child rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Lays the screen out, swipes the row left by more than the touch slop and returns its 删除 button. */
    private static View swipe(Activity activity, QQListView list, int position) throws Exception {
        layout(activity);
        View row = list.getChildAt(position);
        // The touch starts at x 400, and left is 400 minus the touch slop minus 50, so the move
        // passes the slop by 50 px and counts as a swipe; with a slop of 8 px, left is 342.
        float x = 400, y = row.getTop() + row.getHeight() / 2f, left = x - ViewConfiguration.get(activity).getScaledTouchSlop() - 50;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_MOVE, left, y);
        touch(list, MotionEvent.ACTION_UP, left, y);
        View delete = row.findViewById(R.id.item_delete);
        // The swipe must reveal the row's delete button, or the test fails here.
        assertEquals(View.VISIBLE, delete.getVisibility());
        return delete;
    }

    @Test
    public void rowsLoadAndSearchThenTapOpensTheTappedRow() throws Exception {
        ListViewActivity screen = open(ListViewActivity.class, "100");
        QQListView list = screen.findViewById(R.id.lv_list);
        waitForRows(list, 3);
        assertEquals("鲁C7836A", ((TextView) row(list, 0).findViewById(R.id.textview2)).getText().toString());
        EditText search = screen.findViewById(R.id.searchView);
        search.setText("鲁B");
        waitForRows(list, 1);
        tapRow(list, 0);
        // 35629 is the only record matching "鲁B".
        assertDetail(screen, "100", "35629");
        search.setText("无此车"); // nothing matches: the whole list shows again
        waitForRows(list, 3);
        search.setText("鲁B");
        waitForRows(list, 1);
        layout(screen); // a tap on the clear icon empties the field, and the list refreshes
        // The touch lands 5 px in from the field's right edge and 5 px from its top, where the
        // clear icon sits.
        touch(search, MotionEvent.ACTION_DOWN, search.getWidth() - 5, 5);
        touch(search, MotionEvent.ACTION_UP, search.getWidth() - 5, 5);
        assertEquals("", search.getText().toString());
        waitForRows(list, 3);
    }

    @Test
    public void list2ShowsC1AsImageAndSearchThenTapOpensTheTappedRow() throws Exception {
        ListViewActivity2 screen = open(ListViewActivity2.class, "200");
        QQListView list = screen.findViewById(R.id.lv_list);
        waitForRows(list, 2);
        View first = row(list, 0);
        assertEquals("张三", ((TextView) first.findViewById(R.id.list2_tv2)).getText().toString());
        waitFor(() -> HomeTest.served(first.findViewById(R.id.list2_tv1)));
        // Counted after the first load, so only threads left by the searches below add to it;
        // fewer than 5 extra leaves room for unrelated threads.
        int threads = Thread.activeCount();
        EditText search = screen.findViewById(R.id.searchView);
        for (String text : new String[] {"张", "", "李四"}) {
            search.setText(text);  // each search builds a new adapter, which starts no new threads
        }
        // Only the last text, "李四", decides the rows, and it matches one record.
        waitForRows(list, 1);
        assertTrue(Thread.activeCount() + " threads", Thread.activeCount() < threads + 5);
        tapRow(list, 0);
        assertDetail(screen, "200", "502");
    }

    @Test
    public void newOpensAddWithTheFormId() {
        ListViewActivity screen = open(ListViewActivity.class, "100");
        click(screen, R.id.right_text);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), intent.getComponent().getClassName());
        // The right-hand button starts AddActivity and passes the screen's form id on as "id".
        assertEquals("100", intent.getStringExtra("id"));
    }

    @Test
    public void swipedRowsDeleteButtonDeletesItOnServerAndScreen() throws Exception {
        ListViewActivity screen = open(ListViewActivity.class, "100");
        QQListView list = screen.findViewById(R.id.lv_list);
        waitForRows(list, 3);
        EditText search = screen.findViewById(R.id.searchView);
        search.setText("4"); // selects 35628 and 35629
        waitForRows(list, 2);
        // Deletes the first filtered row, record 35628.
        swipe(screen, list, 0).performClick();
        waitForToast("删除成功");
        tapRow(list, 1); // before the reload, a tap opens the row that is shown
        assertDetail(screen, "100", "35629");
        waitForRows(list, 1); // reloaded from pl100, and the field's text still selects the rows
        assertEquals("35629", id(list, 0));
        search.setText("");
        waitForRows(list, 2);
        // With the search cleared, 35627 and 35629 remain, because 35628 is gone.
        assertEquals("35627", id(list, 0));

        ListViewActivity2 screen2 = open(ListViewActivity2.class, "200");
        QQListView list2 = screen2.findViewById(R.id.lv_list);
        waitForRows(list2, 2);
        // Toasts are reset so that the second "删除成功" must come from this screen.
        ShadowToast.reset();
        swipe(screen2, list2, 0).performClick();
        waitForToast("删除成功");
        waitForRows(list2, 1);
        // 502 remains, so the row deleted on form 200 was the other one.
        assertEquals("502", id(list2, 0));
    }

    @Test
    public void tapWhileARowIsOpenClosesItWithoutOpeningTheDetail() throws Exception {
        ListViewActivity screen = open(ListViewActivity.class, "100");
        QQListView list = screen.findViewById(R.id.lv_list);
        waitForRows(list, 3);
        View delete = swipe(screen, list, 1);
        // While a row is open, canClick is false.
        assertFalse(list.canClick());
        // Both a tapRow and a raw down/up touch on row 0 are tried while the row is open; neither
        // may start the detail.
        tapRow(list, 0);
        float y = list.getChildAt(0).getTop() + 5;
        touch(list, MotionEvent.ACTION_DOWN, 100, y);
        touch(list, MotionEvent.ACTION_UP, 100, y);
        waitFor(() -> true);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(View.GONE, delete.getVisibility());
        // The tap closed the open row: its delete button is GONE and clicks are allowed again.
        assertTrue(list.canClick());
    }

    @Test
    public void errReplyAndUnreachableServerAreToasted() throws Exception {
        ListViewActivity screen = open(ListViewActivity.class, "999");
        // Form 999 is unknown to the server, which answers with this err text, and the screen
        // toasts it.
        waitForToast("未知接口: pl999");
        ShadowToast.reset(); // a list reply that is not JSON is toasted, not a crash
        ((Handler) ReflectionHelpers.getField(screen, "mHandler")).obtainMessage(2, "不是JSON".getBytes(StandardCharsets.UTF_8)).sendToTarget();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String url = ConstantIP.URL;
        // Nothing listens on port 1 of the loopback address, so the request fails and some
        // non-empty toast must appear; URL is static, so it is restored in finally.
        ConstantIP.URL = "http://127.0.0.1:1/";
        try {
            ShadowToast.reset();
            open(ListViewActivity.class, "100");
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty());
        } finally {
            ConstantIP.URL = url;
        }
    }
}
