/*
 * Shows a white screen with a full-size list of six alternating sample strings and a 显示 button
 * drawn over it, which toasts the text stored in the static map under each row index. setView
 * creates the list and button fields that initListener and initData use, so it has to run before
 * them.
 */
package com.prirotra.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.prirotra.R;
import com.prirotra.adapter.CustomDetialAdapter;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件名：CustomDetialActivity.java
 * 功能描述: 表单详细内容
 */
public class CustomDetialActivity extends BaseActivity {

    Button button;
    ListView listView;

    @Override
    protected View setView() {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));

        listView = new ListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(listView);

        button = new Button(this);
        button.setText("显示");
        // Added after the list with no layout rules, so the RelativeLayout puts it at the top-left
        // corner, drawn above the list rows.
        relativeLayout.addView(button);

        return relativeLayout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Toasts the values stored under every row's position in order; a row with no value is
        // skipped by the null check.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound is the adapter's row count, six here, so only keys 0 to 5 are ever
                // looked up.
                for (int i = 0; i < listView.getCount(); i++) {
                    if (hashMap.get(i) != null){
                        ToastUtils.show(hashMap.get(i).toString());
                    }
                }
            }
        });
    }

    /**
     * Static, so its entries are shared by every instance of this activity and remain after one is
     * closed; keys are row positions.
     */
    public static HashMap<Integer,String> hashMap = new HashMap<>();

    @Override
    protected void initData() {
        List<String> list = new ArrayList<>();
        // Three passes of two adds give six rows: aaaaa, bbbbbb, aaaaa, bbbbbb, aaaaa, bbbbbb.
        for (int i = 0; i < 3; i++) {
            list.add("aaaaa");
            list.add("bbbbbb");
        }

        listView.setAdapter(new CustomDetialAdapter(list,CustomDetialActivity.this));
    }
}
