/*
 * Picks an image for a form field: initData reads the "title" and "value" extras, tapping the
 * image starts the gallery through startActivityForResult, and onActivityResult keeps and shows
 * the picked image. The right-hand text ends the screen with the picked URI as the "result" extra,
 * while the back image ends it without setting a result.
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
 * Picks an image from the gallery, shows it, and returns its URI as the field's value.
 */
public class AlbumActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult, so only the gallery's reply is taken.
     */
    private static final int PICK_IMAGE = 1;

    private ImageView left_img, iv_album;
    private TextView right_tv2, title_tv;
    private String title, value;
    /**
     * Null until a pick succeeds; a later pick replaces the earlier one.
     */
    private Uri imageUri;

    @Override
    protected View setView() {
        return YCMUtils.getViewById(this, R.layout.activity_album);
    }

    @Override
    protected void initView() {
        left_img = (ImageView) findViewById(R.id.left_img);
        right_tv2 = (TextView) findViewById(R.id.right_text);
        title_tv = (TextView) findViewById(R.id.title);
        iv_album = (ImageView) findViewById(R.id.iv_album);
    }

    @Override
    protected void initListener() {
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the image opens the gallery.
        iv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        // Returns the picked image's URI, or the incoming value if none was picked.
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("result", imageUri != null ? imageUri.toString() : value);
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a reply without a URI, leaves the earlier image and URI in place.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            iv_album.setImageURI(imageUri);
        }
    }
}
