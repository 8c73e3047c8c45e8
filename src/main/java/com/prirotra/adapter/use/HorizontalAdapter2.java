/*
 * Works like HorizontalAdapter over ListViewBean rows with a delete button and one gray selected
 * position. The first column is an image loaded through Volley from the URL in getC1() instead of
 * a colour swatch. Each load shows ic_launcher both while waiting and on error. The ImageContainer
 * returned by the load is stored as the ImageView's tag, where the next bind of that recycled row
 * finds it. All instances share the static request queue, but each one has its own loader.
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.prirotra.R;
import com.prirotra.bean.use.ListViewBean;
import com.prirotra.utils.BitmapCache;
import com.prirotra.utils.view.QQListView;

import java.util.List;

public class HorizontalAdapter2 extends BaseAdapter {
	/**
	 * Held by reference; getCount and getView read the caller's current list.
	 */
	private List<ListViewBean> mList;
	private Context mContext;
	private QQListView listView;
	private DeleteListener deleteListener;
	/**
	 * -1 matches no row, because positions start at 0.
	 */
	private int selectItem = -1;
    private ImageLoader mImageLoader;
    /**
     * One request queue for every adapter, so building an adapter on each load or search starts
     * no new dispatcher threads.
     */
    private static RequestQueue mQueue;


	public HorizontalAdapter2(List<ListViewBean> mList, Context mContext,
			QQListView listView, DeleteListener deleteListener) {
		this.listView = listView;
		this.mList = mList;
		this.mContext = mContext;
		this.deleteListener = deleteListener;
        // Created lazily by the first adapter. The application context is used so that the static
        // field does not keep the passed context, often an activity, reachable.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        // One bitmap cache per adapter instance, shared by all rows it binds.
        mImageLoader = new ImageLoader(mQueue, new BitmapCache());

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
		// The position is the id, so the ids shift after a delete.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_horizontal_slide_listview2, null);
		}
		// Despite its id, this view is the row's image and is filled by the loader below.
		ImageView imageView= (ImageView) convertView.findViewById(R.id.list2_tv1);
		TextView infoTextView2 = (TextView) convertView
				.findViewById(R.id.list2_tv2);
		TextView infoTextView3 = (TextView) convertView
				.findViewById(R.id.list2_tv3);
		TextView infoTextView4 = (TextView) convertView
				.findViewById(R.id.list2_tv4);
		TextView infoTextView5 = (TextView) convertView
				.findViewById(R.id.list2_tv5);
		TextView infoTextView6 = (TextView) convertView
				.findViewById(R.id.list2_tv6);
		Button deleteButton = (Button) convertView
				.findViewById(R.id.item_delete);

		// 设置数据
		//传入默认图片，当加载图片没返回时显示默认
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView,
                R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        // A recycled row first cancels the load it started for its earlier item, so a late reply
        // cannot paint that image here.
        if (imageView.getTag() instanceof ImageLoader.ImageContainer) {
            ((ImageLoader.ImageContainer) imageView.getTag()).cancelRequest();
        }
        //开始加载图片
        imageView.setTag(mImageLoader.get(mList.get(position).getC1(), listener));

		// Null columns show as empty text, so a recycled row drops its old values.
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

		// Rebound on every bind so that the captured position matches the row's current item.
		deleteButton
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteListener.delete(position);
					}
				});


		// Both branches set the background, so a recycled row does not keep the gray highlight.
		if (position == selectItem) {
			//选中点击的一行时换色
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		return convertView;
	}

	/**
	 * The caller implements this and receives the tapped row's position.
	 */
	public interface DeleteListener {
		void delete(int position);
	}


	/**
	 * Only stores the position; rows change colour on their next getView.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}
}
