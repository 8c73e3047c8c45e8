/*
 * Shows the "value" extra in an editable number field under the "title" extra and returns the
 * edited text. Done puts the field's text under "result" with result code 1 and closes. The back
 * image closes without setting a result, so the caller gets a cancelled result and the edit is
 * discarded.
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

public class UpdateNumActivity extends BaseActivity {

    private ImageView left_img,right_img1,right_img2;

    private TextView left_tv,right_tv1,right_tv2;

    private TextView title_tv;

    private EditText editText;

    private String value;//进入界面时存在editText中的字符串信息
    private String title;//标题

    @Override
    protected View setView() {
        // Inflates the number-editing layout, which holds the et_update_num field that initView
        // looks up.
        return YCMUtils.getViewById(this, R.layout.activity_update2);
    }

    @Override
    protected void initView() {
        left_img         = (ImageView) this.findViewById(R.id.left_img);
        right_img1       = (ImageView) this.findViewById(R.id.right_img1);
        right_img2       = (ImageView) this.findViewById(R.id.right_img);
        left_tv          = (TextView)  this.findViewById(R.id.left_text);
        right_tv1        = (TextView)  this.findViewById(R.id.right_text1);
        right_tv2        = (TextView)  this.findViewById(R.id.right_text);
        title_tv         = (TextView)  this.findViewById(R.id.title);
        editText         = (EditText)  this.findViewById(R.id.et_update_num);
    }

    @Override
    protected void initListener() {
        //返回键
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateNumActivity.this.finish();
            }
        });

        //完成
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateNumActivity.this, ListDetialActivity.class);
                // The text is returned as typed; the empty-string prefix only concatenates and
                // does not change the value.
                intent.putExtra("result",""+editText.getText().toString());
                setResult(1, intent);
                UpdateNumActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        title_tv.setText(title);
        right_tv2.setText("完成");
        value = intent.getStringExtra("value");
        // A missing extra shows an empty field, so pressing Done without typing returns the empty
        // string.
        if(value ==null){
            editText.setText("");
        }else{
            editText.setText(value);
        }
    }
}
