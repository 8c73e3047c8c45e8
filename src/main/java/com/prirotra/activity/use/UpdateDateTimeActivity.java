/*
 * Lets the user pick a date and a 24-hour time and returns them as one "yyyy-MM-dd HH:mm:00"
 * string. The string fields years, month, day, hour and min are shared by the date and time
 * listeners. Each listener updates its own part and then rebuilds the whole text from all five, so
 * it relies on initData having seeded every part from the pickers. initData sets both pickers from
 * the "value" extra when it is non-empty and then writes the combined text. Done returns the field
 * unchanged under "result" with result code 1; the back image closes without a result.
 */
package com.prirotra.activity.use;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.YCMUtils;

public class UpdateDateTimeActivity extends BaseActivity {

    private ImageView left_img,right_img1,right_img2;

    private TextView left_tv,right_tv1,right_tv2;

    private TextView title_tv;

    private EditText editText;

    private DatePicker datePicker;

    private TimePicker timePicker;

    private String value;//进入界面时存在editText中的字符串信息
    private String title;//标题
    /**
     * These two-digit parts persist between callbacks and start empty, so a rebuild before
     * initData seeds them would produce "-- ::00".
     */
    private String hour = "";//小时
    private String min  = "";//分钟
    private String years="";//年
    private String month  = "";//月
    private String day  = "";//日
    @Override
    protected View setView() {
        return YCMUtils.getViewById(this, R.layout.activity_update6);
    }

    @Override
    protected void initView() {
        left_img         = (ImageView)   this.findViewById(R.id.left_img);
        right_img1       = (ImageView)   this.findViewById(R.id.right_img1);
        right_img2       = (ImageView)   this.findViewById(R.id.right_img);
        left_tv          = (TextView)    this.findViewById(R.id.left_text);
        right_tv1        = (TextView)    this.findViewById(R.id.right_text1);
        right_tv2        = (TextView)    this.findViewById(R.id.right_text);
        title_tv         = (TextView)    this.findViewById(R.id.title);
        editText         = (EditText)    this.findViewById(R.id.et_time);
        datePicker       = (DatePicker)  this.findViewById(R.id.datePicker);
        timePicker       = (TimePicker)  this.findViewById(R.id.timePicker);
        // Shows hours 0–23, matching the two-digit HH part written into the field.
        timePicker.setIs24HourView(true);
    }

    @Override
    protected void initListener() {
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDateTimeActivity.this.finish();
            }
        });

        right_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateDateTimeActivity.this, ListDetialActivity.class);
                // Nothing is appended here because the field already carries the hour, the minute
                // and a fixed ":00" seconds part.
                intent.putExtra("result", editText.getText().toString());
                setResult(1, intent);
                UpdateDateTimeActivity.this.finish();
            }
        });

        datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                        // Only the date parts change here; hour and min keep their last values, so
                        // the rebuilt string still carries the current time.
                        years = year+"";
                        if (monthOfYear<9){
                            month = "0"+(monthOfYear+1);
                        }else {
                            month = ""+(monthOfYear+1);
                        }
                        if (dayOfMonth<10){
                            day = "0"+dayOfMonth;
                        }else {
                            day = ""+dayOfMonth;
                        }
                        editText.setText(years + "-" + month + "-" + day + " " + hour + ":" + min + ":00");
                    }
                });

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // hourOfDay 7 becomes "07" and minute 5 becomes "05", so the time part keeps a
                // fixed width, as in "07:05:00".
                if (hourOfDay<10){
                    hour = "0"+hourOfDay;
                }else {
                    hour = ""+hourOfDay;
                }
                if (minute<10){
                    min = "0"+minute;
                }else {
                    min = ""+minute;
                }
                editText.setText(years + "-" + month + "-" + day + " " + hour + ":" + min + ":00");
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        title_tv.setText(title);
        value = intent.getStringExtra("value");
        if(value==null){
            editText.setText("");
        }else {
            // This text is replaced at the end of initData by the pickers' values.
            editText.setText(value);
            // The pickers start at the passed date and time, so Done without a change returns them.
            if (value.length() != 0) {
                // Expects "value" laid out as yyyy-MM-dd HH:mm: year at 0–3, month at 5–6 (minus 1
                // for the zero-based picker), day at 8–9, hour at 11–12 and minute at 14–15. A
                // value shorter than 16 characters or non-numeric there throws.
                datePicker.updateDate(Integer.parseInt(value.substring(0, 4)),
                        Integer.parseInt(value.substring(5, 7)) - 1, Integer.parseInt(value.substring(8, 10)));
                timePicker.setCurrentHour(Integer.valueOf(value.substring(11, 13)));
                timePicker.setCurrentMinute(Integer.valueOf(value.substring(14, 16)));
            }
        }
        right_tv2.setText("完成");
        // Seeds all five shared parts from the pickers, so the field shows either the passed date
        // and time or the current ones, and later listener rebuilds start from complete values.
        years = datePicker.getYear()+"";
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
        if (timePicker.getCurrentHour()<10){
            hour = "0"+timePicker.getCurrentHour();
        }else {
            hour = ""+timePicker.getCurrentHour();
        }
        if (timePicker.getCurrentMinute()<10){
            min = "0"+timePicker.getCurrentMinute();
        }else {
            min = ""+timePicker.getCurrentMinute();
        }
        editText.setText(years + "-" + month + "-" + day + " " + hour + ":" + min + ":00");
    }
}
