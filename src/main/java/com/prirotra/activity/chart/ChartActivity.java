package com.prirotra.activity.chart;

import android.view.View;
import android.widget.ListView;

import com.prirotra.R;
import com.prirotra.base.view.BaseActivity;

import java.util.List;

/**
 * Base of the chart screens: one chart when kinds() gives one kind, else a list with a chart of
 * each kind it gives, all of sample data.
 */
public abstract class ChartActivity extends BaseActivity {

    /**
     * Null unless setView chose a list, so initData sets an adapter only then.
     */
    private ListView listView;

    protected abstract List<Integer> kinds();

    @Override
    protected View setView() {
        // An empty kinds() also takes the list branch and shows a list with no rows.
        View view = kinds().size() == 1 ? ChartListAdapter.createChart(this, kinds().get(0)) : (listView = new ListView(this));
        view.setBackgroundColor(getResources().getColor(R.color.white));
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        if (listView != null) {
            listView.setAdapter(new ChartListAdapter(kinds(), this));
        }
    }
}
