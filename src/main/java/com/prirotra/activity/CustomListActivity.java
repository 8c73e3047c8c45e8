/*
 * Fills a full-screen list on a white background with ten sample form rows shown by
 * CustomListAdapter. setView creates the list field that initData later fills, so setView has to
 * run first; no listeners are attached.
 */
package com.prirotra.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.prirotra.R;
import com.prirotra.adapter.CustomListAdapter;
import com.prirotra.base.view.BaseActivity;
import com.prirotra.bean.CustomList;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：CustomListActivity.java
 * 功能描述: 客户自定义表单
 */
public class CustomListActivity extends BaseActivity {

    private ListView listView;

    @Override
    protected View setView() {

        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));

        listView = new ListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(listView);

        return relativeLayout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        List<CustomList> list = new ArrayList<>();
        // Every entry shares form id 1 and the same six values, so only the id tells the rows
        // apart.
        for (int i = 0; i < 10; i++) {
            CustomList customList = new CustomList();
            customList.setFormid("1");
            // String concatenation turns the loop index into the text ids 0 through 9.
            customList.setId(""+i);
            customList.setV1("YCM");
            customList.setV2("ycm");
            customList.setV3("aaa");
            customList.setV4("bbbb");
            customList.setV5("ccc");
            customList.setV6("ddd");

            list.add(customList);
        }
        listView.setAdapter(new CustomListAdapter(list,CustomListActivity.this));
    }
}
