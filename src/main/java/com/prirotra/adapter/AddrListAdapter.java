/*
 * Shows each string of the list as one row in the platform's simple_list_item_1 layout, whose root
 * view is a TextView.
 */
package com.prirotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirotra.base.view.BaseAdapter;

import java.util.List;

/**
 * MainActivity's rows, one text each.
 */
public class AddrListAdapter extends BaseAdapter<String> {

    public AddrListAdapter(Context context, List<String> list) {
        super(list, context);
    }

    @Override
    public View getInitView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new one is inflated without attaching, since the
        // ListView adds it itself.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position));
        return convertView;
    }
}
