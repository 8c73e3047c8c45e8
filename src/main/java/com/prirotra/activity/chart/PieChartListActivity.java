package com.prirotra.activity.chart;

import android.view.View;
import android.widget.ListView;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of ten pie charts, each with its own sample data.
 */
public class PieChartListActivity extends BaseActivity {

    private ListView listView;

    @Override
    protected View setView() {
        listView = new ListView(this);
        listView.setBackgroundColor(getResources().getColor(R.color.white));
        return listView;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        List<Integer> kinds = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            kinds.add(ChartListAdapter.PIE);
        }
        listView.setAdapter(new ChartListAdapter(kinds, this));
    }
}
