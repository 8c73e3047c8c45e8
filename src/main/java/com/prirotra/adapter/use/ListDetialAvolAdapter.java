/*
 * Shows each bean's avol text in the platform's single-choice row, whose root view is a
 * CheckedTextView, so the ListView can draw a check mark on the chosen row when it is in
 * single-choice mode.
 */
package com.prirotra.adapter.use;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirotra.base.view.BaseAdapter;
import com.prirotra.bean.use.ListDetialAvolBean;

import java.util.List;

/**
 * Pick list rows, one value (avol) each.
 */
public class ListDetialAvolAdapter extends BaseAdapter<ListDetialAvolBean> {

    public ListDetialAvolAdapter(List<ListDetialAvolBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getInitView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated without attaching to the list.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getAvol());
        return convertView;
    }
}
