/*
 * Logs in through LoginTest.login and checks the two home screens that follow: the list home for
 * user 10000000000 and the grid home for 10000000001. The list test checks a row's name, waits for
 * its icon to be replaced by the server's image, and checks that each tap starts the right list
 * screen with id and title extras. The tab test taps the three bottom tabs in turn and checks that
 * only the tapped tab's text is red.
 */
package com.prirotra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.prirotra.activity.use.HomepageActivity;
import com.prirotra.activity.use.HomepageActivity2;
import com.prirotra.activity.use.ListViewActivity;
import com.prirotra.activity.use.ListViewActivity2;
import com.prirotra.activity.use.LoginActivity;

import java.time.Duration;

import org.junit.Test;

public class HomeTest extends AppTest {

    private static <T extends Activity> T home(String uid, String pwd, Class<T> type) throws Exception {
        LoginActivity login = LoginTest.login(uid, pwd);
        // peekNextStartedActivity leaves the intent in place so that next can still take it;
        // getNextStartedActivity would use it up.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, type);
    }

    /** Lets Volley's 100 ms batching delay pass; true once the view shows the server's image (a fill of #3f82c4), not ic_launcher. */
    static boolean served(ImageView icon) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only a BitmapDrawable counts, and pixel (1,1) must equal the opaque colour exactly, with
        // the 0xff alpha included.
        return icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(1, 1) == 0xff3f82c4;
    }

    /**
     * Takes the next started intent and checks its target class and its id and title extras. Each
     * call must follow one tap, because the intents are taken in the order they were started.
     */
    private static void assertOpens(Activity from, Class<?> type, String id, String title) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void listShowsEntriesAndTapOpensListScreenByListcss() throws Exception {
        HomepageActivity home = home("10000000000", "123456", HomepageActivity.class);
        AdapterView<?> list = home.findViewById(R.id.homepage_list);
        waitForRows(list, 2);
        View row = ((ListAdapter) list.getAdapter()).getView(1, null, list);
        assertEquals("司机档案", ((TextView) row.findViewById(R.id.homepage_name)).getText().toString());
        // waitFor retries served, and each try lets another 100 ms pass until the icon holds the
        // server's bitmap.
        waitFor(() -> served(row.findViewById(R.id.homepage_icon)));
        tapRow(list, 0);
        assertOpens(home, ListViewActivity.class, "100", "车辆管理");
        tapRow(list, 1);
        // Row 0 opens ListViewActivity and row 1 opens ListViewActivity2, so the target class
        // follows the entry and not a fixed screen.
        assertOpens(home, ListViewActivity2.class, "200", "司机档案");
    }

    @Test
    public void tappedTabTurnsRedAndTheOthersGrey() throws Exception {
        HomepageActivity home = home("10000000000", "123456", HomepageActivity.class);
        int red = home.getColor(R.color.red), grey = home.getColor(R.color.grgray);
        int[] tabs = {R.id.bottom_home, R.id.bottom_module, R.id.bottom_set};
        int[] texts = {R.id.bottom_home_text, R.id.bottom_module_text, R.id.bottom_set_text};
        // The order 1, 2, 0 starts away from the home tab and ends on it, so each tab is checked
        // both red and grey.
        for (int tapped : new int[] {1, 2, 0}) {
            click(home, tabs[tapped]);
            for (int i = 0; i < 3; i++) {
                assertEquals(i == tapped ? red : grey, ((TextView) home.findViewById(texts[i])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void gridFillsAndTapOpensListScreen() throws Exception {
        HomepageActivity2 home = home("10000000001", "222222", HomepageActivity2.class);
        AdapterView<?> grid = home.findViewById(R.id.homepage_grid);
        waitForRows(grid, 2);
        View cell = ((ListAdapter) grid.getAdapter()).getView(0, null, grid);
        assertEquals("车辆管理", ((TextView) cell.findViewById(R.id.homepage_name)).getText().toString());
        tapRow(grid, 0);
        // Grid cell 0 is the same entry as list row 0 on the other home screen, and it opens
        // ListViewActivity with id 100.
        assertOpens(home, ListViewActivity.class, "100", "车辆管理");
    }
}
