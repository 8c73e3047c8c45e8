/*
 * Shows each CustomList as one row of the platform's simple_list_item_1 layout, with its six
 * values v1 to v6 joined by single spaces.
 */
package com.prirotra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirotra.base.view.BaseAdapter;
import com.prirotra.bean.CustomList;

import java.util.List;

/**
 * CustomListActivity's rows, showing the values v1 to v6 of each.
 */
public class CustomListAdapter extends BaseAdapter<CustomList> {

    public CustomListAdapter(List<CustomList> list, Context context) {
        super(list, context);
    }

    @Override
    public View getInitView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated without attaching to the list.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // A value that was never set is printed as the word "null" by the string concatenation.
        CustomList item = mList.get(position);
        ((TextView) convertView).setText(item.getV1() + " " + item.getV2() + " " + item.getV3() + " "
                + item.getV4() + " " + item.getV5() + " " + item.getV6());
        return convertView;
    }
}
