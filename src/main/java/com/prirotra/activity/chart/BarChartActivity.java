package com.prirotra.activity.chart;

import android.view.View;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Shows one column (bar) chart of sample data.
 */
public class BarChartActivity extends BaseActivity {

    private ColumnChartView chartView;

    @Override
    protected View setView() {
        chartView = new ColumnChartView(this);
        chartView.setBackgroundColor(getResources().getColor(R.color.white));
        return chartView;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        chartView.setColumnChartData(SampleChartData.columnData());
    }
}
