/*
 * Edits free text taken from the "value" extra, under the "title" extra, and hands the edited text
 * back. Done returns the field's text under "result" with result code 1 and closes. The back image
 * closes without a result, so the caller sees a cancelled result and keeps its own value.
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
 * 可编辑文字界面
 */

public class UpdateTextActivity extends BaseActivity {

    private ImageView left_img, right_img1, right_img2;

    private TextView left_tv, right_tv1, right_tv2,title_tv;

    private EditText editText;

    private String value,title;//进入界面时存在editText中的字符串信息

    @Override
    protected View setView() {
        // Inflates the general text-editing layout, which holds the et_update field that initView
        // looks up.
        return YCMUtils.getViewById(this, R.layout.activity_update);
    }

    @Override
    protected void initView() {
        left_img        = (ImageView) this.findViewById(R.id.left_img);
        right_img1      = (ImageView) this.findViewById(R.id.right_img1);
        right_img2      = (ImageView) this.findViewById(R.id.right_img);
        left_tv         = (TextView) this.findViewById(R.id.left_text);
        right_tv1       = (TextView) this.findViewById(R.id.right_text1);
        right_tv2       = (TextView) this.findViewById(R.id.right_text);
        title_tv         = (TextView) this.findViewById(R.id.title);
        editText        = (EditText) this.findViewById(R.id.et_update);
    }

    @Override
    protected void initListener() {
        //返回键
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateTextActivity.this.finish();
            }
        });

        //完成
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateTextActivity.this, ListDetialActivity.class);
                // Returned as typed, including an empty string if the user cleared the field
                // before pressing Done.
                intent.putExtra("result",""+editText.getText().toString());
                setResult(1, intent);
                UpdateTextActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        value = intent.getStringExtra("value");
        // A missing extra leaves the field empty, so Done with no typing returns the empty string.
        if(value ==null){
            editText.setText("");
        }else{
            editText.setText(value);
        }
        title_tv.setText(title);
        right_tv2.setText("完成");
    }
}
