package com.prirotra.activity.chart;

import java.util.Collections;
import java.util.List;

/**
 * Shows one column (bar) chart of sample data.
 */
public class BarChartActivity extends ChartActivity {

    /**
     * One kind, so ChartActivity shows this chart itself, not a list.
     */
    @Override
    protected List<Integer> kinds() {
        return Collections.singletonList(ChartListAdapter.COLUMN);
    }
}
