/*
 * Drives the record detail screen for form 100 against the test server. It loads a record's
 * fields, hands an edited value back from the text editor, saves with the right-hand button, and
 * reopens the record to check the stored values. start sets the static ConstantIP.UID before the
 * activity is created, so the screen starts with a signed-in user id. open then waits for all 18
 * field rows before any row is read.
 */
package com.prirotra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.prirotra.activity.use.ListDetialActivity;
import com.prirotra.activity.use.UpdateTextActivity;
import com.prirotra.net.ConstantIP;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DetailTest extends AppTest {

    /** Starts the detail of record id of form 100 with the intent ListViewActivity sends. */
    private static ListDetialActivity start(String id) {
        ConstantIP.UID = "10000000000";
        return start(ListDetialActivity.class, new Intent(RuntimeEnvironment.getApplication(), ListDetialActivity.class)
                .putExtra("funid", "100").putExtra("id", id).putExtra("title", "车辆管理"));
    }

    private static ListDetialActivity open(String id) throws Exception {
        ListDetialActivity detail = start(id);
        waitForRows(list(detail), 18);
        return detail;
    }

    private static ListView list(ListDetialActivity detail) {
        return detail.findViewById(R.id.detial_list);
    }

    /**
     * A null convertView inflates a new row each time, so lookups work for any position, such as
     * 11 or 12, whether or not the ListView has laid that row out.
     */
    private static View row(ListDetialActivity detail, int position, int view) {
        return list(detail).getAdapter().getView(position, null, list(detail)).findViewById(view);
    }

    private static String text(ListDetialActivity detail, int position) {
        return ((TextView) row(detail, position, R.id.tv_text)).getText().toString();
    }

    @Test
    public void fieldsLoadWithTheRecord() throws Exception {
        var detail = open("35628");
        assertEquals("车牌号", ((TextView) row(detail, 1, R.id.tv_title)).getText().toString());
        assertEquals("鲁A12345", text(detail, 1));
        assertEquals("2015-07-15", text(detail, 4));  // 日期 "2015-07-15 00:00:00" cut to its day
        assertEquals("2016-05-21", text(detail, 9));  // "2016-05-21 07:00:00"
        assertEquals("李四", text(detail, 5));
        assertEquals("", text(detail, 12));  // the record has no c13
    }

    @Test
    public void editorResultShowsInItsRowAndIsSaved() throws Exception {
        var detail = open("35627");
        tapRow(list(detail), 1);  // c2 车牌号: edit 0, 文字
        var editor = next(detail, UpdateTextActivity.class);
        EditText field = editor.findViewById(R.id.et_update);
        assertEquals("鲁C7836A", field.getText().toString());
        field.setText("鲁A99999");
        click(editor, R.id.right_text);
        // receiveResult hands the editor's result code and intent back to the detail, matched by
        // the intent that started the editor; the detail row only changes once this is delivered.
        shadowOf(detail).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("鲁A99999", text(detail, 1));

        click(detail, R.id.right_text);  // 存储
        waitForToast("修改成功");
        // Reopening creates a new activity and a new request, so the value read back comes from
        // the server rather than from the edited row still held in memory.
        var reopened = open("35627");
        assertEquals("鲁A99999", text(reopened, 1));
        assertEquals("2016-03-01", text(reopened, 4));  // the other fields are saved unchanged
        assertEquals("常跑济南线", text(reopened, 6));
    }

    @Test
    public void unknownRecordToastsTheServerError() throws Exception {
        var detail = start("99999");
        waitForToast("记录不存在: 99999");
        // A null adapter shows that the screen built no rows when the server answered with an
        // error.
        assertNull(list(detail).getAdapter());
    }

    @Test
    public void fieldNotEditableOpensNothing() throws Exception {
        var detail = open("35627");
        tapRow(list(detail), 0);  // c1 编号: qx 1110
        // getNextStartedActivity gives null when nothing was started, so tapping the row whose qx
        // is 1110 launched no editor.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void rowImageShowsWhenTheThirdQxLetterIs1() throws Exception {
        var detail = open("35627");
        // Rows 11 and 0 have '1' as the third qx character and show the image; row 1's qx 1101 has
        // '0' there, so its image is GONE.
        assertEquals(View.VISIBLE, row(detail, 11, R.id.img_detial).getVisibility());  // qx 1111
        assertEquals(View.VISIBLE, row(detail, 0, R.id.img_detial).getVisibility());  // qx 1110
        assertEquals(View.GONE, row(detail, 1, R.id.img_detial).getVisibility());  // qx 1101
    }
}
