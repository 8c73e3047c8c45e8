/*
 * Checks login. An empty user or password only shows the tip toast, a good password stores the
 * user id and opens a home screen, and a wrong password toasts the server's error and clears the
 * id. login is shared with HomeTest; it only fills both fields and taps submit, so callers wait
 * for the toast or the started activity themselves.
 */
package com.prirotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.prirotra.activity.use.HomepageActivity;
import com.prirotra.activity.use.HomepageActivity2;
import com.prirotra.activity.use.LoginActivity;
import com.prirotra.net.ConstantIP;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    static LoginActivity login(String uid, String pwd) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_username)).setText(uid);
        ((EditText) login.findViewById(R.id.login_password)).setText(pwd);
        click(login, R.id.login_submit);
        return login;
    }

    @Test
    public void emptyFieldShowsTipAndSendsNothing() throws Exception {
        // Each pair leaves exactly one of the two fields empty.
        for (String[] fields : new String[][] {{"", "123456"}, {"10000000000", ""}}) {
            ShadowToast.reset();
            LoginActivity login = login(fields[0], fields[1]);
            waitForToast(login.getString(R.string.tip));
            long end = System.currentTimeMillis() + 1000;
            // The wait runs on the wall clock for one full second before the toasts are counted.
            waitFor(() -> System.currentTimeMillis() > end);
            // A request would have brought an err toast or a home screen by now.
            assertEquals(1, ShadowToast.shownToastCount());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void goodPasswordOpensHomeByHcss() throws Exception {
        LoginActivity login = login("10000000000", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, HomepageActivity.class);
        assertEquals("10000000000", ConstantIP.UID);
        for (int columns = 2; columns <= 3; columns++) {
            int n = columns;
            // For n = 2 the user is 10000000001 with password 222222; for n = 3 it is 10000000002
            // with 333333, and the grid must end with n columns.
            LoginActivity grid = login("1000000000" + (n - 1), String.valueOf(n).repeat(6));
            waitFor(() -> shadowOf(grid).peekNextStartedActivity() != null);
            GridView view = next(grid, HomepageActivity2.class).findViewById(R.id.homepage_grid);
            waitFor(() -> view.getNumColumns() == n);
        }
    }

    @Test
    public void wrongPasswordToastsServerErrAndClearsUid() throws Exception {
        // UID is set first so the test can show that a failed login empties it.
        ConstantIP.UID = "10000000000";
        LoginActivity login = login("10000000000", "000000");
        waitForToast("用户名或密码错误");
        assertEquals("", ConstantIP.UID);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
