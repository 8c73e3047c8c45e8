/*
 * Shows a list of ListViewBean in rows of item_horizontal_slide_listview for a QQListView: a
 * colour swatch, six text fields and a delete button. The button does not delete anything here; it
 * passes the row position to the DeleteListener supplied by the caller, which changes the list.
 * setSelectItem only stores one position, which getView paints gray on the next bind. getRgb()
 * must be a string that Color.parseColor accepts, such as "#FF0000", or binding throws.
 */
package com.prirotra.adapter.use;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotra.R;
import com.prirotra.bean.use.ListViewBean;
import com.prirotra.utils.view.QQListView;

import java.util.List;

public class HorizontalAdapter extends BaseAdapter {
	/**
	 * Held by reference, so changes the caller makes to this list show up in getCount and getView.
	 */
	private List<ListViewBean> mList;
	private Context mContext;
	private QQListView listView;
	private DeleteListener deleteListener;
	/**
	 * -1 matches no row, because positions start at 0.
	 */
	private int selectItem = -1;

	public HorizontalAdapter(List<ListViewBean> mList, Context mContext,
			QQListView listView, DeleteListener deleteListener) {
		this.listView = listView;
		this.mList = mList;
		this.mContext = mContext;
		this.deleteListener = deleteListener;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so the ids of later items shift down after a delete.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only the inflation is skipped for a recycled row; the children are looked up again on
		// every bind.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_horizontal_slide_listview, null);
		}
		ImageView imageView= (ImageView) convertView.findViewById(R.id.img);
		TextView infoTextView1 = (TextView) convertView
				.findViewById(R.id.textview1);
		TextView infoTextView2 = (TextView) convertView
				.findViewById(R.id.textview2);
		TextView infoTextView3 = (TextView) convertView
				.findViewById(R.id.textview3);
		TextView infoTextView4 = (TextView) convertView
				.findViewById(R.id.textview4);
		TextView infoTextView5 = (TextView) convertView
				.findViewById(R.id.textview5);
		TextView infoTextView6 = (TextView) convertView
				.findViewById(R.id.textview6);
		Button deleteButton = (Button) convertView
				.findViewById(R.id.item_delete);

		// 设置数据
		imageView.setBackgroundColor(Color.parseColor(mList.get(position).getRgb()));
		// Each null column shows as empty text, so the recycled row is cleared.
		infoTextView1.setText(mList.get(position).getC1() != null ? mList
				.get(position).getC1() : "");
		infoTextView2.setText(mList.get(position).getC2() != null ? mList
				.get(position).getC2() : "");
		infoTextView3.setText(mList.get(position).getC3() != null ? mList
				.get(position).getC3() : "");
		infoTextView4.setText(mList.get(position).getC4() != null ? mList
				.get(position).getC4() : "");
		infoTextView5.setText(mList.get(position).getC5() != null ? mList
				.get(position).getC5() : "");
		infoTextView6.setText(mList.get(position).getC6() != null ? mList
				.get(position).getC6() : "");

		// A new listener is set on each bind, so the captured position is always the row's current
		// item and not one from before recycling.
		deleteButton
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteListener.delete(position);
					}
				});


		// Both branches set the background, so a recycled row does not stay gray.
		if (position == selectItem) {
			//选中点击的一行时换色
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		return convertView;
	}

	/**
	 * Implemented by the caller, which receives the adapter position of the tapped delete button.
	 */
	public interface DeleteListener {
		void delete(int position);
	}


	/**
	 * Call before the list redraws; the value is read only in getView.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}
}
