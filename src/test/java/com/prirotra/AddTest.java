/*
 * Drives AddActivity for form 100 against the stub server as a logged-in user, filling rows
 * through the editor screens they open. One test saves with a required field still empty and
 * expects the completion prompt and no pa100 request. The other fills both fields, saves, and then
 * opens the detail screen for id 35631 to check the stored values.
 */
package com.prirotra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.prirotra.activity.use.*;
import com.prirotra.net.ConstantIP;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AddTest extends AppTest {

    private AddActivity add;

    /** Opens AddActivity for form 100 as ListViewActivity's 新增 does. */
    @Before
    public void openAdd() throws Exception {
        // Set after AppTest's setup, which clears it, and before the screen starts.
        ConstantIP.UID = "10000000000";
        add = start(AddActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddActivity.class).putExtra("id", "100"));
        // Each position used below assumes the loaded form has exactly these 18 rows.
        waitForRows(list(add), 18);
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.detial_list);
    }

    private static View row(Activity screen, int position, int view) {
        // Builds a fresh row view from the adapter instead of reading on-screen children, so rows
        // that are off screen can be checked too.
        return list(screen).getAdapter().getView(position, null, list(screen)).findViewById(view);
    }

    private static String text(Activity screen, int position) {
        return ((TextView) row(screen, position, R.id.tv_text)).getText().toString();
    }

    /** Taps the row, types value in the editor it opens, taps 完成 and hands the result back. */
    private void fill(int position, Class<? extends Activity> editorType, int field, String value) throws Exception {
        tapRow(list(add), position);
        Activity editor = next(add, editorType);
        ((EditText) editor.findViewById(field)).setText(value);
        click(editor, R.id.right_text);
        // Robolectric does not pass results between activities by itself, so the editor's result
        // code and intent are delivered to AddActivity here.
        shadowOf(add).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void fieldsLoadAndSaveAsksForTheMissingOnes() throws Exception {
        assertEquals("", text(add, 1));  // c2: empty tip
        assertEquals("请选择车辆类型", text(add, 2));
        assertEquals(View.VISIBLE, row(add, 11, R.id.img_detial).getVisibility());  // qx 1111

        fill(1, UpdateTextActivity.class, R.id.et_update, "鲁E88888");  // c2 filled, c4 still missing
        click(add, R.id.right_text);  // 存储
        waitForToast("请将信息填写完整");
        assertFalse(add.isFinishing());
        // Fails if any line logged under the app's tag contains a pa100 request body, and uses
        // that line as the failure message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("prirotra")) {
            assertFalse(item.msg, item.msg.contains("\"function\":\"pa100\""));
        }
    }

    @Test
    public void filledFieldsAreAddedAsANewRecord() throws Exception {
        fill(1, UpdateTextActivity.class, R.id.et_update, "鲁E88888");  // c2 车牌号: edit 0, 文字
        fill(3, UpdateNumActivity.class, R.id.et_update_num, "7.5");  // c4 载重: edit 0, 浮点
        assertEquals("鲁E88888", text(add, 1));
        click(add, R.id.right_text);
        waitForToast(add.getString(R.string.add_success));
        assertTrue(add.isFinishing());

        // A new screen loads the record from the server, so these checks cover what was stored,
        // not what AddActivity displayed.
        var detail = start(ListDetialActivity.class, new Intent(add, ListDetialActivity.class)
                .putExtra("funid", "100").putExtra("id", "35631").putExtra("title", "车辆管理"));
        waitForRows(list(detail), 18);
        assertEquals("35631", text(detail, 0));
        assertEquals("鲁E88888", text(detail, 1));
        assertEquals("7.5", text(detail, 3));
    }
}
