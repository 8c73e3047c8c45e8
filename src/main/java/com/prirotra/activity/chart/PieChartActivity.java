package com.prirotra.activity.chart;

import android.view.View;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * Shows one pie chart of sample data.
 */
public class PieChartActivity extends BaseActivity {

    private PieChartView chartView;

    @Override
    protected View setView() {
        chartView = new PieChartView(this);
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
        chartView.setPieChartData(SampleChartData.pieData());
    }
}
