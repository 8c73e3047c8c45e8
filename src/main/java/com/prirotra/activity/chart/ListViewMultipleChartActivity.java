package com.prirotra.activity.chart;

import android.view.View;
import android.widget.ListView;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of ten charts whose rows cycle through line, column and pie charts.
 */
public class ListViewMultipleChartActivity extends BaseActivity {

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
            kinds.add(i % 3); // LINE, COLUMN, PIE in turn
        }
        listView.setAdapter(new ChartListAdapter(kinds, this));
    }
}
