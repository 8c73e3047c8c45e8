package com.prirotra.activity.chart;

import java.util.Collections;
import java.util.List;

/**
 * Shows a list of ten line charts, each with its own sample data.
 */
public class LineChartListActivity extends ChartActivity {

    /**
     * Ten kinds, so ChartActivity shows a list of ten rows.
     */
    @Override
    protected List<Integer> kinds() {
        return Collections.nCopies(10, ChartListAdapter.LINE);
    }
}
