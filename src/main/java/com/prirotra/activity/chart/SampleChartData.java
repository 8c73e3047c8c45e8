/*
 * Builds new random models for the hellocharts line, column and pie views;
 * ChartListAdapter.createChart calls one of the three builders each time it makes a chart, so no
 * two charts share a model. All three builders draw from one shared generator and use COUNT as the
 * number of points, columns or slices. The line and column models get plain bottom and left axes,
 * and the pie model gets slice labels instead.
 */
package com.prirotra.activity.chart;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;

/**
 * Sample data for the chart screens: nothing supplies real data, so each call makes a new set of
 * random values (0 to 99 for lines and columns, 10 to 59 for pie slices).
 */
public class SampleChartData {

    /**
     * Points per line, columns per chart and slices per pie; with 8, the line's x positions run
     * from 0 to 7.
     */
    private static final int COUNT = 8;
    /**
     * One generator serves every call, so each new chart's values differ from the last.
     */
    private static final Random RANDOM = new Random();

    public static LineChartData lineData() {
        List<PointValue> values = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            // The x value is the loop index, so points are evenly spaced and in order; the y value
            // is drawn from 0 to 99.
            values.add(new PointValue(i, RANDOM.nextInt(100)));
        }
        List<Line> lines = new ArrayList<>();
        lines.add(new Line(values).setColor(ChartUtils.COLOR_BLUE));

        LineChartData data = new LineChartData(lines);
        data.setAxisXBottom(new Axis());
        data.setAxisYLeft(new Axis());
        return data;
    }

    public static ColumnChartData columnData() {
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            // Each column holds a single subcolumn, so each bar is one value, with its color from
            // ChartUtils.pickColor.
            values.add(new SubcolumnValue(RANDOM.nextInt(100), ChartUtils.pickColor()));
            columns.add(new Column(values));
        }

        ColumnChartData data = new ColumnChartData(columns);
        data.setAxisXBottom(new Axis());
        data.setAxisYLeft(new Axis());
        return data;
    }

    public static PieChartData pieData() {
        List<SliceValue> values = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            // With eight slices, each at least 10 and at most 59, the smallest possible share is
            // 10 of 10 + 7 × 59 = 423, about 2.4%, so every slice stays visible.
            values.add(new SliceValue(10 + RANDOM.nextInt(50), ChartUtils.pickColor()));
        }

        PieChartData data = new PieChartData(values);
        // Labels draw each slice's value on the pie.
        data.setHasLabels(true);
        return data;
    }
}
