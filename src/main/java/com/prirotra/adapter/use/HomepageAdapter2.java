package com.prirotra.adapter.use;

import android.content.Context;

import com.prirotra.R;
import com.prirotra.bean.use.Homepage;

import java.util.List;

/**
 * Home grid cells: the same icon and name as HomepageAdapter, the name under the icon.
 */
public class HomepageAdapter2 extends HomepageAdapter {

    public HomepageAdapter2(List<Homepage> list, Context context) {
        super(list, context);
    }

    /**
     * Only the layout differs. Loading, cancelling and the name come from HomepageAdapter.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_homepage2;
    }
}
