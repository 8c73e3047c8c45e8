/*
 * Checks smaller pieces of the app one at a time: the prompt dialogs of DialogUtils, the view
 * reuse of BaseFragment, the Aes round trip with ConstantIP.key, and NormalPoastRequest against
 * the server at ConstantIP.URL. Two recursive helpers walk a view tree depth first. One looks for
 * a TextView with an exact text, and the other for the first view of a class. promptButton joins
 * Robolectric's latest dialog with the second helper to reach a prompt's button.
 */
package com.prirotra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.prirotra.activity.use.LoginActivity;
import com.prirotra.base.view.BaseFragment;
import com.prirotra.net.ConstantIP;
import com.prirotra.utils.aes.Aes;
import com.prirotra.utils.dialog.DialogUtils;
import com.prirotra.utils.volley.NormalPoastRequest;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MiscTest extends AppTest {

    /**
     * Depth first over the tree, true as soon as any TextView shows exactly this text. Buttons and
     * EditTexts count because they extend TextView, and a different case or a trailing space is no
     * match.
     */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pre-order search: the view itself wins over its children, and earlier children win over
     * later ones. Null when no view in the tree is an instance of type.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fails the test if the newest dialog is not showing. The button returned is the first in
     * pre-order, so a Button inside a prompt's body view would come back instead of the prompt's
     * own.
     */
    private static Button promptButton() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (Button) find(dialog.getWindow().getDecorView(), Button.class);
    }

    @Test
    public void promptsShowTheirBodyAndTheButtonDismissesOrForwards() {
        // setup() takes the activity through to resumed and visible, so the dialog has a window to
        // attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtils.showPromptDialog("消息", activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog.getWindow().getDecorView(), "消息"));
        promptButton().performClick();
        // With no target class, the button only dismisses the prompt.
        assertFalse(dialog.isShowing());

        TextView body = new TextView(activity);
        body.setText("视图");
        DialogUtils.showPromptDialog(body, activity);
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "视图"));
        promptButton().performClick();

        // With a target class, the click starts that activity from the given one.
        // getNextStartedActivity removes the intent from the shadow's queue, so the later check
        // sees only the next start.
        DialogUtils.showPromptDialog("去登录", LoginActivity.class, activity);
        promptButton().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Bundle bundle = new Bundle();
        bundle.putString("id", "100");
        DialogUtils.showPromptDialog("去登录", bundle, LoginActivity.class, activity);
        promptButton().performClick();
        // The bundle's entries reach the started intent as extras, read back here by key.
        assertEquals("100", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Counts how often it builds its view. */
    public static class CountingFragment extends BaseFragment {
        /**
         * Raised on each initView call; the test expects exactly 1 after a detach and a reattach.
         */
        int built;

        @Override
        public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            built++;
            return new TextView(getActivity());
        }

        @Override
        public void initListener() {
        }

        @Override
        public void initData() {
        }
    }

    @Test
    public void baseFragmentKeepsItsViewOnRecreation() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        FragmentManager manager = activity.getSupportFragmentManager();
        // executePendingTransactions runs each commit at once, so getView is set before it is
        // read.
        manager.beginTransaction().add(android.R.id.content, fragment).commit();
        manager.executePendingTransactions();
        View first = fragment.getView();
        // Detaching drops the fragment's view and attaching asks for it again. A count of 1 and
        // the same view object therefore require BaseFragment to hand back the view it built the
        // first time.
        manager.beginTransaction().detach(fragment).commit();
        manager.executePendingTransactions();
        manager.beginTransaction().attach(fragment).commit();
        manager.executePendingTransactions();
        assertEquals(1, fragment.built);
        assertSame(first, fragment.getView());
    }

    @Test
    public void aesRoundTripsWithTheSharedKey() {
        // Non-ASCII text, so multi-byte UTF-8 sequences also go through the cipher.
        byte[] plain = "{\"function\":\"pfun\",\"uid\":\"用户\"}".getBytes(StandardCharsets.UTF_8);
        byte[] secret = Aes.encrypt(plain, ConstantIP.key);
        // The ciphertext must be exactly as long as the plaintext, so Aes may add no padding or
        // prefix.
        assertEquals(plain.length, secret.length);
        // ISO-8859-1 maps each byte to one char, so this checks that the plain word appears
        // nowhere in the ciphertext bytes.
        assertFalse(new String(secret, StandardCharsets.ISO_8859_1).contains("function"));
        assertArrayEquals(plain, Aes.decrypt(secret, ConstantIP.key));
    }

    @Test
    public void normalPoastRequestPostsItsBytesAndDeliversJson() throws Exception {
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        byte[] body = "{\"db\":\"cenco_ycm\",\"function\":\"pcode\",\"uid\":\"10000000000\",\"lnktyp\":1,\"lnkid\":1}"
                .getBytes(StandardCharsets.UTF_8);
        // The activity is only built, not set up: Volley needs just a Context to make its queue.
        RequestQueue queue = Volley.newRequestQueue(Robolectric.buildActivity(Activity.class).get());
        // The AtomicReference lets the listener lambda hand the reply to the condition polled by
        // waitFor.
        queue.add(new NormalPoastRequest(ConstantIP.URL, reply::set, error -> { }, body));
        waitFor(() -> reply.get() != null);
        // success is compared with the string "true", because the reply carries it as text rather
        // than as a JSON boolean.
        assertEquals("true", reply.get().getString("success"));
        assertEquals("货车", reply.get().getJSONArray("resultset").getJSONObject(0).getString("avol"));

        // bytes that are not JSON get the server's encrypted binary answer: the error listener hears of it
        AtomicReference<VolleyError> error = new AtomicReference<>();
        queue.add(new NormalPoastRequest(ConstantIP.URL, json -> { }, error::set, "x".getBytes(StandardCharsets.UTF_8)));
        // No assertion follows: the error listener firing within waitFor is the whole check.
        waitFor(() -> error.get() != null);
    }
}
