/*
 * Picks any file for a form field: initData reads the "title" and "value" extras and shows the
 * value, tapping that text starts a file chooser through startActivityForResult, and
 * onActivityResult keeps the chosen URI and shows it in its place. The right-hand text ends the
 * screen with the URI as the "result" extra, while the back image ends it without setting a
 * result.
 */
package com.prirotra.activity.use;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.YCMUtils;

/**
 * Picks a file, shows its URI, and returns the URI as the field's value.
 */
public class AttachmentActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult, so only the chooser's reply is taken.
     */
    private static final int PICK_FILE = 1;

    private ImageView left_img;
    private TextView right_tv2, title_tv, tv_attachment;
    private String title, value;
    /**
     * Null until a pick succeeds; a later pick replaces the earlier one.
     */
    private Uri fileUri;

    @Override
    protected View setView() {
        return YCMUtils.getViewById(this, R.layout.activity_attachment);
    }

    @Override
    protected void initView() {
        left_img = (ImageView) findViewById(R.id.left_img);
        right_tv2 = (TextView) findViewById(R.id.right_text);
        title_tv = (TextView) findViewById(R.id.title);
        tv_attachment = (TextView) findViewById(R.id.tv_attachment);
    }

    @Override
    protected void initListener() {
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the text opens a file chooser.
        tv_attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                startActivityForResult(intent, PICK_FILE);
            }
        });
        // Returns the picked file's URI, or the incoming value if none was picked.
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("result", fileUri != null ? fileUri.toString() : value);
                // The result code is 1 rather than RESULT_OK, so a caller must test for 1.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        value = intent.getStringExtra("value");
        // Without this, returning with nothing picked would put null in "result"; now it is an
        // empty string.
        if (value == null) {
            value = "";
        }
        title_tv.setText(title);
        right_tv2.setText("完成");
        // The text shows the incoming value until a file is picked, then the new URI.
        tv_attachment.setText(value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a reply without a URI, leaves the earlier URI and its text in
        // place.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            fileUri = data.getData();
            tv_attachment.setText(fileUri.toString());
        }
    }
}
