/*
 * Lets the user pick a calendar date and returns it to the launching screen as a "yyyy-MM-dd
 * 00:00:00" string. initData reads the "title" and "value" extras, moves the picker to the date at
 * the start of "value", and writes the picker's date into the text field. The change listener
 * attached in initListener rewrites that field whenever the date changes. The Done text returns
 * the field with a midnight time appended, under "result" with result code 1; the back image
 * closes without setting a result, so the caller sees a cancelled result.
 */
package com.prirotra.activity.use;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.YCMUtils;

/**
 * 更新时间界面
 */

public class UpdateDateActivity extends BaseActivity {

    private ImageView left_img,right_img1,right_img2;

    private TextView left_tv,right_tv1,right_tv2;

    private TextView title_tv;

    private EditText editText;

    private DatePicker datePicker;

    /**
     * Holds the "value" extra; the picker starts at its date, which the field then shows.
     */
    private String value;//进入界面时存在editText中的字符串信息
    private String title;//标题

    @Override
    protected View setView() {
        return YCMUtils.getViewById(this, R.layout.activity_update3);
    }

    @Override
    protected void initView() {
        // initData and both listeners dereference these views, so initView must have assigned them
        // before those run.
        left_img         = (ImageView) this.findViewById(R.id.left_img);
        right_img1       = (ImageView) this.findViewById(R.id.right_img1);
        right_img2       = (ImageView) this.findViewById(R.id.right_img);
        left_tv          = (TextView)  this.findViewById(R.id.left_text);
        right_tv1        = (TextView)  this.findViewById(R.id.right_text1);
        right_tv2        = (TextView)  this.findViewById(R.id.right_text);
        title_tv         = (TextView)  this.findViewById(R.id.title);
        editText         = (EditText)  this.findViewById(R.id.et_update_time);
        datePicker       = (DatePicker)this.findViewById(R.id.datePicker);
    }

    @Override
    protected void initListener() {
        //返回键
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDateActivity.this.finish();
            }
        });

        //完成按钮
        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is the field text plus a fixed midnight part, so a field of yyyy-MM-dd
                // becomes yyyy-MM-dd 00:00:00, and an empty field yields just " 00:00:00".
                Intent intent = new Intent(UpdateDateActivity.this, ListDetialActivity.class);
                intent.putExtra("result", editText.getText().toString() + " 00:00:00");
                setResult(1, intent);
                UpdateDateActivity.this.finish();
            }
        });

        //datepicker更改日期监听
        datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                        String month = "";
                        String day = "";
                        // monthOfYear is zero-based, so 8 becomes "09" and 9 becomes "10"; only
                        // values below 9 are single-digit months that need a leading zero.
                        if (monthOfYear<9){
                            month = "0"+(monthOfYear+1);
                        }else {
                            month = ""+(monthOfYear+1);
                        }

                        // Days 1 to 9 get a leading zero, so 5 becomes "05" and the field keeps a
                        // fixed yyyy-MM-dd width.
                        if (dayOfMonth<10){
                            day = "0"+dayOfMonth;
                        }else {
                            day = ""+dayOfMonth;
                        }
                        editText.setText(year + "-" + month + "-" + day);
                    }
                });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        title_tv.setText(title);
        value = intent.getStringExtra("value");
        // A missing or empty extra leaves the picker at today's date.
        if(value == null || value.length() == 0){
            editText.setText("");
        }else{
            // Requires "value" to begin with yyyy-MM-dd: characters 0–3 are the year, 5–6 the
            // month (minus 1 for the zero-based picker, so "07" becomes 6) and 8–9 the day. A
            // value shorter than 10 characters or with non-digits there throws.
            editText.setText(value.substring(0,10));
            // The picker starts at that date, so Done without a change returns it.
            datePicker.updateDate(Integer.parseInt(value.substring(0, 4)),
                    Integer.parseInt(value.substring(5, 7)) - 1, Integer.parseInt(value.substring(8, 10)));
        }
        right_tv2.setText("完成");
        String month = "";
        String day   = "";
        // Applies the same zero-padding as the change listener, but to the picker's current
        // values, so getMonth() 0 gives "01".
        if (datePicker.getMonth()<9){
            month = "0"+(datePicker.getMonth()+1);
        }else {
            month = ""+(datePicker.getMonth()+1);
        }
        if (datePicker.getDayOfMonth()<10){
            day = "0"+(datePicker.getDayOfMonth());
        }else {
            day = ""+(datePicker.getDayOfMonth());
        }
        // Runs last, so the field opens showing the picker's date: the extra's, or today's.
        editText.setText(datePicker.getYear() + "-" + month + "-" + day);
    }
}
