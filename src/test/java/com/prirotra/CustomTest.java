/*
 * Checks two sample screens: the list screen's adapter gives 10 rows with fixed text, and the
 * detail screen's six editable rows feed its button, which toasts each typed value. child reaches
 * into the activity's content root and picks a view by position, so both tests depend on the order
 * of the children in each layout. The detail test clears the static hashMap first, because a
 * static field outlives each activity instance and entries left by another test could change the
 * toast count.
 */
package com.prirotra;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotra.activity.CustomDetialActivity;
import com.prirotra.activity.CustomListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CustomTest extends AppTest {

    /**
     * Takes the first child of android.R.id.content, which is the root of the inflated layout, and
     * returns that root's child at index; a layout whose root is not a ViewGroup fails here with a
     * ClassCastException.
     */
    private static View child(android.app.Activity activity, int index) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void customListShowsItsRows() {
        ListView list = (ListView) child(start(CustomListActivity.class, new Intent()), 0);
        assertEquals(10, list.getAdapter().getCount());
        // Passing null as convertView makes the adapter build row 3 fresh, so the text checked is
        // the adapter's own for that position and not left over from a recycled view.
        TextView row = (TextView) list.getAdapter().getView(3, null, list);
        assertEquals("YCM ycm aaa bbbb ccc ddd", row.getText().toString());
    }

    @Test
    public void customDetialButtonShowsTheTypedValues() throws Exception {
        CustomDetialActivity.hashMap.clear();
        CustomDetialActivity activity = start(CustomDetialActivity.class, new Intent());
        ListView list = (ListView) child(activity, 0);
        assertEquals(6, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("aaaaa", ((TextView) first.findViewById(R.id.custom_label)).getText().toString());
        ((EditText) first.findViewById(R.id.custom_value)).setText("one");
        // A recycled row keeps no text of the row it showed before.
        View second = list.getAdapter().getView(1, first, list);
        assertEquals("", ((EditText) second.findViewById(R.id.custom_value)).getText().toString());
        ((EditText) second.findViewById(R.id.custom_value)).setText("two");
        // Row 2 stays empty; the value typed in row 3 after it is shown too.
        View fourth = list.getAdapter().getView(3, second, list);
        ((EditText) fourth.findViewById(R.id.custom_value)).setText("four");
        Button button = (Button) child(activity, 1);
        assertEquals("显示", button.getText().toString());
        button.performClick();
        // Waits for exactly the three typed values. Since the latest toast must be "four", the
        // toasts come in row order.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(true, ShadowToast.showedToast("one"));
        assertEquals(true, ShadowToast.showedToast("two"));
        assertEquals("four", ShadowToast.getTextOfLatestToast());
    }
}
