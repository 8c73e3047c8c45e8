/*
 * Drives one session from MainActivity through login to HomepageActivity, using a fixed user and
 * password. After the main screen and again after the home screen it calls report. report lays the
 * window out at 720×1280, prints its texts and the log lines added since the last report, then
 * draws the window into a PNG.
 */
package com.prirotra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotra.activity.MainActivity;
import com.prirotra.activity.use.HomepageActivity;
import com.prirotra.activity.use.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): runs the app as Android would against the server from stubs/, prints
 * what each screen shows and the app's log lines, and saves screenshots under target/start/.
 * Its name keeps it out of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    /**
     * Count of ShadowLog entries already printed. ShadowLog keeps its whole list, so each report
     * prints only the sublist from here on.
     */
    private int printed;

    @Test
    public void run() throws Exception {
        MainActivity main = show(MainActivity.class, new Intent());
        // The main screen is reported only after both start-up replies appear in the log, so the
        // printed log includes them.
        waitFor(() -> StartTest.logged("{", "\"col\"") && StartTest.logged("test:", "35627"));
        report(main, "main");

        AdapterView<?> rows = StartTest.findList(main);
        tapRow(rows, 0);
        // Row 0 starts LoginActivity; the intent it sent is passed back to Robolectric to build
        // that activity for real.
        LoginActivity login = show(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.login_username)).setText("10000000000");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        click(login, R.id.login_submit);
        // peek rather than get, so the intent stays queued for the next line to take.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomepageActivity home = show(HomepageActivity.class, shadowOf(login).getNextStartedActivity());
        waitForRows((AdapterView<?>) home.findViewById(R.id.homepage_list), 2);
        report(home, "home");
    }

    private <T extends Activity> T show(Class<T> type, Intent intent) {
        // visible() attaches the window, so report can measure and draw its decor view.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private void report(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        View root = activity.getWindow().getDecorView();
        // Views must be measured and laid out at a fixed size before drawing. 720×1280 is also the
        // bitmap size, so the whole window lands in the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        printTexts(root);
        System.out.println("== log:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(printed, ShadowLog.getLogs().size())) {
            System.out.println(item.tag + ": " + item.msg);
        }
        printed = ShadowLog.getLogs().size();
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/start/" + name + ".png");
        // Creates target/start on the first run; the result is ignored when the folder already
        // exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Empty texts are skipped so blank fields print no empty lines; hints are not printed,
        // since getText does not return them.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
