package com.prirotra.activity.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of ten charts whose rows mix line, column and pie charts in turn.
 */
public class ListViewMultipleChartActivity extends ChartActivity {

    @Override
    protected List<Integer> kinds() {
        List<Integer> kinds = new ArrayList<>();
        // Ten rows run 0,1,2,0,… and end on LINE, as 9 % 3 is 0.
        for (int i = 0; i < 10; i++) {
            kinds.add(i % 3); // LINE, COLUMN, PIE in turn
        }
        return kinds;
    }
}
