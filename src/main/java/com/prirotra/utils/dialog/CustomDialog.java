/*
 * Lays out a plain Dialog in code as a white vertical panel that stacks the title, a body holding
 * one view at a time, and a single button. The window's own title bar is removed, so the title
 * TextView is the only heading.
 */
package com.prirotra.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotra.R;

/**
 * A prompt made of a title, a message or a given view, and one button. The setters return the
 * dialog so they can be chained, which is why it holds a Dialog instead of extending one.
 */
public class CustomDialog {
    private Dialog dialog;
    private LinearLayout body;
    private TextView title;
    private Button button;

    public CustomDialog(Context context) {
        dialog = new Dialog(context);
        // Android requires this call before setContentView, or it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(context.getResources().getColor(R.color.white));
        root.setPadding(40, 30, 40, 30);
        title = new TextView(context);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setTextSize(18);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(0, 20, 0, 20);
        button = new Button(context);
        root.addView(title);
        root.addView(body);
        root.addView(button);
        dialog.setContentView(root);
    }

    public CustomDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    /**
     * The message goes in through setContentView, so it replaces any view set earlier, and a later
     * setContentView replaces the message.
     */
    public CustomDialog setMessage(String text) {
        TextView message = new TextView(body.getContext());
        message.setTextColor(body.getContext().getResources().getColor(R.color.black_58));
        message.setText(text);
        return setContentView(message);
    }

    public CustomDialog setContentView(View view) {
        // Clearing first keeps the body to a single view, however often this is called.
        body.removeAllViews();
        body.addView(view);
        return this;
    }

    /**
     * Calling this again replaces both the text and the listener. The button does not close the
     * dialog by itself, so a tap closes it only if the listener calls dismiss().
     */
    public CustomDialog setPositiveButton(String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
