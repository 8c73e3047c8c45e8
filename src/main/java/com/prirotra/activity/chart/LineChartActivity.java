package com.prirotra.activity.chart;

import android.view.View;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Shows one line chart of sample data.
 */
public class LineChartActivity extends BaseActivity {

    private LineChartView chartView;

    @Override
    protected View setView() {
        chartView = new LineChartView(this);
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
        chartView.setLineChartData(SampleChartData.lineData());
    }
}
