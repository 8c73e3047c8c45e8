/*
 * Lets the user write a text message and hand it to an SMS app: the send button builds an
 * ACTION_SENDTO intent for an "smsto:" URI with the typed text as "sms_body". title comes from the
 * starting intent and is shown in the header, while the phone number is set in initData, which
 * must run before the button is pressed.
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

public class MessageActivity extends BaseActivity {
    private ImageView left_img;
    private TextView right_tv2, title_tv;
    private EditText et_message;
    private String title, value, phoneNumber;

    @Override
    protected View setView() {
        return YCMUtils.getViewById(this,R.layout.activity_message);
    }


    @Override
    protected void initView() {
        left_img = (ImageView) findViewById(R.id.left_img);
        right_tv2 = (TextView) findViewById(R.id.right_text);
        title_tv = (TextView) findViewById(R.id.title);
        et_message = (EditText) findViewById(R.id.message);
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
                // No app is opened, and no message is shown, when the number fails
                // PhoneNumberUtils.isGlobalPhoneNumber.
                if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)){
                    Intent intent = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"+phoneNumber));
                    intent.putExtra("sms_body", et_message.getText().toString());
                    startActivity(intent);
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
        // The right header text becomes the send button handled in initListener.
        right_tv2.setText("发送");
        phoneNumber="13800000000";
    }

}
