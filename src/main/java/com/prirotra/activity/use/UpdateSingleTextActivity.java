/*
 * Edits a single line of text: the screen shows the "title" extra and fills the field with the
 * "value" extra. Done returns whatever the field holds under "result" with result code 1. The back
 * image finishes without a result, so edits are discarded and the caller sees a cancelled result.
 */
package com.prirotra.activity.use;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.YCMUtils;

/**
 * 可编辑单行文字界面
 */

public class UpdateSingleTextActivity extends BaseActivity {

    private ImageView left_img, right_img1, right_img2;

    private TextView left_tv, right_tv1, right_tv2,title_tv;

    private EditText editText;

    private String title,value;//进入界面时存在editText中的字符串信息

    @Override
    protected View setView() {
        // Inflates the single-line layout, which holds the et_update_single field that initView
        // looks up.
        return YCMUtils.getViewById(this, R.layout.activity_update_single);
    }

    @Override
    protected void initView() {
        left_img        = (ImageView) this.findViewById(R.id.left_img);
        right_img1      = (ImageView) this.findViewById(R.id.right_img1);
        right_img2      = (ImageView) this.findViewById(R.id.right_img);
        left_tv         = (TextView) this.findViewById(R.id.left_text);
        right_tv1       = (TextView) this.findViewById(R.id.right_text1);
        right_tv2       = (TextView) this.findViewById(R.id.right_text);
        title_tv        = (TextView) this.findViewById(R.id.title);
        editText        = (EditText) this.findViewById(R.id.et_update_single);
    }

    @Override
    protected void initListener() {
        //返回键
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateSingleTextActivity.this.finish();
            }
        });

        //完成
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateSingleTextActivity.this, ListDetialActivity.class);
                // Returns the field as typed, so clearing it returns an empty string rather than
                // the original value.
                intent.putExtra("result",""+editText.getText().toString());
                setResult(1, intent);
                UpdateSingleTextActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        value = intent.getStringExtra("value");
        title_tv.setText(title);
        // value is passed without a null check; TextView shows a null text as empty, so a missing
        // extra gives an empty field.
        editText.setText(value);
        right_tv2.setText("完成");
    }
}
