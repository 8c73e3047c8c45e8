package com.prirotra.activity.use;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotra.R;
import com.prirotra.application.ApplicationController;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.YCMUtils;

/**
 * Shows the last location kept by ApplicationController and returns it as the field's value, in
 * the form "city lat,lng" (just "lat,lng" when there is no city).
 */
public class MapActivity extends BaseActivity {
    private ImageView left_img;
    private TextView right_tv2, title_tv, tv_map;
    private String title, value;

    @Override
    protected View setView() {
        return YCMUtils.getViewById(this, R.layout.activity_map);
    }

    @Override
    protected void initView() {
        left_img = (ImageView) findViewById(R.id.left_img);
        right_tv2 = (TextView) findViewById(R.id.right_text);
        title_tv = (TextView) findViewById(R.id.title);
        tv_map = (TextView) findViewById(R.id.tv_map);
    }

    @Override
    protected void initListener() {
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returns the location shown when the screen opened.
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("result", tv_map.getText().toString());
                // Result code 1 (RESULT_FIRST_USER), as in the album and attachment screens.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // The "value" extra is stored but the current location replaces it.
        value = intent.getStringExtra("value");
        title_tv.setText(title);
        right_tv2.setText("完成");
        // Read once here, so a later change in ApplicationController leaves the shown text as it
        // was.
        String city = ApplicationController.city;
        // Comma, no space: with lat "31.2", lng "121.5" and city "Shanghai" the text is "Shanghai
        // 31.2,121.5".
        String location = ApplicationController.lat + "," + ApplicationController.lng;
        // An empty city counts as none, so the text never starts with a space.
        tv_map.setText(city == null || city.isEmpty() ? location : city + " " + location);
    }
}
