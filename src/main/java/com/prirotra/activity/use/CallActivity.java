/*
 * Puts the field's incoming "value" extra into an editable number field and lets the right-hand
 * text open the dialer with whatever that field holds when it is tapped. It never calls setResult,
 * so the caller receives the platform's RESULT_CANCELED when the back image finishes the screen.
 */
package com.prirotra.activity.use;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.YCMUtils;

/**
 * Shows the field's value as a phone number and opens the dialer with it; returns nothing.
 */
public class CallActivity extends BaseActivity {
    private ImageView left_img;
    private TextView right_tv2, title_tv;
    /**
     * The user may edit the number here; the dialer gets this text, not the original extra.
     */
    private EditText et_call;
    private String title, value;

    @Override
    protected View setView() {
        return YCMUtils.getViewById(this, R.layout.activity_call);
    }

    @Override
    protected void initView() {
        left_img = (ImageView) findViewById(R.id.left_img);
        right_tv2 = (TextView) findViewById(R.id.right_text);
        title_tv = (TextView) findViewById(R.id.title);
        et_call = (EditText) findViewById(R.id.et_call);
    }

    @Override
    protected void initListener() {
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing unless the number passes isGlobalPhoneNumber. ACTION_DIAL only
                // opens the dialer with the number; the user places the call.
                String phoneNumber = et_call.getText().toString();
                // An empty field fails this check, so tapping with no number opens nothing.
                if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        value = intent.getStringExtra("value");
        title_tv.setText(title);
        right_tv2.setText("呼叫");
        // A missing extra shows an empty field.
        et_call.setText(value == null ? "" : value);
    }
}
