package com.prirotra.activity.chart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.prirotra.base.view.BaseAdapter;

import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * List adapter for the chart list screens: each item is a chart kind (LINE, COLUMN or PIE) and its
 * row is a new chart of that kind with fresh sample data, ROW_HEIGHT_DP high.
 */
public class ChartListAdapter extends BaseAdapter<Integer> {

    /**
     * Kind values; ListViewMultipleChartActivity depends on them being 0, 1 and 2 to cycle through
     * them with i % 3.
     */
    public static final int LINE = 0;
    public static final int COLUMN = 1;
    public static final int PIE = 2;

    private static final int ROW_HEIGHT_DP = 200;

    public ChartListAdapter(List<Integer> list, Context context) {
        super(list, context);
    }

    @Override
    public View getInitView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: every call builds a new chart, so a row scrolled back into
        // view shows new random values.
        View chart = createChart(mCoontext, mList.get(position));
        // Dp to pixels: 200 dp at density 2.0 is 400 px.
        int height = (int) (ROW_HEIGHT_DP * mCoontext.getResources().getDisplayMetrics().density);
        chart.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return chart;
    }

    /**
     * A new chart of the given kind with fresh sample data.
     */
    public static View createChart(Context context, int kind) {
        if (kind == LINE) {
            LineChartView lineChart = new LineChartView(context);
            lineChart.setLineChartData(SampleChartData.lineData());
            return lineChart;
        } else if (kind == COLUMN) {
            ColumnChartView columnChart = new ColumnChartView(context);
            columnChart.setColumnChartData(SampleChartData.columnData());
            return columnChart;
        }
        // Any kind other than LINE or COLUMN gives a pie chart.
        PieChartView pieChart = new PieChartView(context);
        pieChart.setPieChartData(SampleChartData.pieData());
        return pieChart;
    }
}
