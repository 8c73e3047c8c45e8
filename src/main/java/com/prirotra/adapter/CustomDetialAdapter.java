/*
 * Binds form rows: each row shows its label from the list and an EditText whose text is saved to
 * CustomDetialActivity.hashMap, keyed by the row's position, as the user types. The watcher is
 * added once per inflated row and reads the position from the field's tag, so a recycled row
 * writes under the position it is bound to at that moment.
 */
package com.prirotra.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotra.R;
import com.prirotra.activity.CustomDetialActivity;
import com.prirotra.base.view.BaseAdapter;

import java.util.List;

/**
 * CustomDetialActivity's rows: a label and a field whose text is kept in
 * CustomDetialActivity.hashMap under the row's position as it is typed.
 */
public class CustomDetialAdapter extends BaseAdapter<String> {

    public CustomDetialAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    public View getInitView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_custom_detial, parent, false);
            // Adding the watcher only when the row is created keeps recycled rows from piling up
            // one watcher per bind.
            final EditText field = (EditText) convertView.findViewById(R.id.custom_value);
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The tag is read at edit time; for example, a row moved from position 2 to
                    // position 9 sends edits to key 9 and leaves key 2's text unchanged.
                    Integer position = (Integer) field.getTag();
                    if (position != null) {
                        CustomDetialActivity.hashMap.put(position, s.toString());
                    }
                }
            });
        }
        ((TextView) convertView.findViewById(R.id.custom_label)).setText(mList.get(position));
        EditText field = (EditText) convertView.findViewById(R.id.custom_value);
        // No position while the row's kept text is put back, so that stores nothing.
        field.setTag(null);
        // For a position with no saved text the map returns null, which shows as an empty field.
        field.setText(CustomDetialActivity.hashMap.get(position));
        field.setTag(position);
        return convertView;
    }
}
