package com.prirotra.adapter.use;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.prirotra.R;
import com.prirotra.base.view.BaseAdapter;
import com.prirotra.bean.use.Homepage;
import com.prirotra.utils.BitmapCache;

import java.util.List;

/**
 * Home list rows: each entry's icon, loaded from its URL with ic_launcher while it loads or
 * fails, and its name.
 */
public class HomepageAdapter extends BaseAdapter<Homepage> {
    /**
     * One loader per adapter, each with its own BitmapCache, though every loader shares mQueue.
     */
    private ImageLoader mImageLoader;
    /**
     * One request queue for every home screen, so a new adapter starts no new dispatcher threads.
     */
    private static RequestQueue mQueue;

    public HomepageAdapter(List<Homepage> list, Context context) {
        super(list, context);
        if (mQueue == null) {
            // Application context, so the static queue does not hold on to the activity that made
            // the first adapter.
            mQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        mImageLoader = new ImageLoader(mQueue, new BitmapCache());
    }

    /**
     * The row layout; the grid of HomepageAdapter2 puts the name under the icon.
     */
    protected int getLayoutId() {
        return R.layout.item_homepage;
    }

    @Override
    public View getInitView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(getLayoutId(), parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.homepage_icon);
        TextView name = (TextView) convertView.findViewById(R.id.homepage_name);
        // A recycled row first cancels the load it started for its earlier entry.
        if (icon.getTag() instanceof ImageLoader.ImageContainer) {
            ((ImageLoader.ImageContainer) icon.getTag()).cancelRequest();
        }
        // The returned ImageContainer is kept in the tag so that the next reuse of this row can
        // cancel it.
        icon.setTag(mImageLoader.get(mList.get(position).getIcon(),
                ImageLoader.getImageListener(icon, R.mipmap.ic_launcher, R.mipmap.ic_launcher)));
        // A null fundesc shows as an empty name.
        name.setText(mList.get(position).getFundesc() != null ? mList.get(position).getFundesc() : "");
        return convertView;
    }
}
