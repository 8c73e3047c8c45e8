package com.prirotra.activity.use;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.YCMUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Screen for editing a time value; the result sent back is the passed value's date (today's when
 * none is passed) plus the "HH:mm:00" text, e.g. "2024-05-01 09:05:00".
 */
public class UpdateTimeActivity extends BaseActivity {
    private ImageView left_img;
    private ImageView right_img1;
    private ImageView right_img2;
    private TextView left_tv;
    private TextView right_tv1;
    private TextView right_tv2;
    private TextView title_tv;
    private TimePicker timePicker;
    private EditText editText;

    private String title;


    private String value;
    private String date;

    @Override
    protected View setView() {

        return YCMUtils.getViewById(UpdateTimeActivity.this,R.layout.activity_update5);
    }

    @Override
    protected void initView() {

        left_img= (ImageView) findViewById(R.id.left_img);
        right_img1= (ImageView) findViewById(R.id.right_img1);
        right_img2= (ImageView) findViewById(R.id.right_img);


        left_tv= (TextView) findViewById(R.id.left_text);
        right_tv1= (TextView) findViewById(R.id.right_text1);
        right_tv2= (TextView) findViewById(R.id.right_text);
        title_tv= (TextView) findViewById(R.id.title);

        editText= (EditText) findViewById(R.id.et_time);
        timePicker= (TimePicker) findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);

    }

    @Override
    protected void initListener() {

        //返回按钮操作
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //完成按钮操作
        right_tv2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent2=new Intent(UpdateTimeActivity.this, ListDetialActivity.class);
                // Result is "date time" joined by one space, e.g. "2024-05-01 14:30:00"; the
                // caller reads it from the "result" extra with result code 1.
                intent2.putExtra("result", date + " " + editText.getText().toString());
                setResult(1, intent2);
                finish();
            }
        });

        //时间控件
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String m = "";
                String h="";
                // Zero-pads hour and minute to two digits, e.g. 9:5 becomes "09:05:00"; seconds
                // are always "00".
                if (hourOfDay < 10) {
                    h = "0" + hourOfDay;
                } else {
                    h = "" + hourOfDay;
                }
                if (minute < 10) {
                    m = "0" + minute;
                } else {
                    m = "" + minute;
                }
                editText.setText(h + ":" + m + ":00");
            }
        });


    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        title_tv.setText(title);

        value=intent.getStringExtra("value");

        if(value!=null&&value.length()!=0){
            // Drops the first 10 characters, the length of a "yyyy-MM-dd" date, keeping the time
            // part. A non-empty value shorter than "yyyy-MM-dd HH:mm" throws here.
            editText.setText(value.substring(10, value.length()));
            // The picker starts at the passed time, so Done without a change returns it.
            timePicker.setCurrentHour(Integer.valueOf(value.substring(11, 13)));
            timePicker.setCurrentMinute(Integer.valueOf(value.substring(14, 16)));
        }else {
            editText.setText("");
        }
        right_tv2.setText("完成");


        //获取当前日期、时间，设置为editettext文本
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The incoming value's date, or today's when there is none, is what gets joined to the
        // edited time on completion.
        date = value != null && value.length() != 0 ? value.substring(0, 10) : sdf.format(new Date());
         String m = "";
        String h="";
        // This overwrites the text set from the incoming value above with the picker's time, which
        // is the incoming time when there is one.
        if (timePicker.getCurrentHour() < 10) {
            h = "0" + timePicker.getCurrentHour();
        } else {
            h = "" + timePicker.getCurrentHour();
        }
        if (timePicker.getCurrentMinute() < 10) {
            m = "0" + timePicker.getCurrentMinute();
        } else {
            m = "" + timePicker.getCurrentMinute();
        }
        editText.setText(h + ":" + m + ":00");
    }
}
