/*
 * Binds each ListDetialUiBean to a row of item_list_detial, and reuses inflated rows through a
 * ViewHolder kept in the row's tag. The constructor reads the screen size once. getInitView uses
 * the screen width to set the text's left margin, splits the row between title and text by weights
 * parsed from the item's strings, and shows or hides the pane header and the image based on single
 * flag characters.
 */
package com.prirotra.adapter.use;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotra.R;
import com.prirotra.base.view.BaseAdapter;
import com.prirotra.bean.use.ListDetialUiBean;

import java.util.List;

public class AddUiAdapter extends BaseAdapter<ListDetialUiBean> {
    private int width;
    private int height;

    public AddUiAdapter(List<ListDetialUiBean> mList, Context mContext) {
        super(mList, mContext);

        // Only the width is read later, as the number divided to get the text's left margin.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        //得到屏幕宽度和高度

    }

    /**
     * 返回view
     */
    @Override
    public View getInitView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With nothing to recycle, the row is inflated and its child views are cached in a holder.
        // A recycled row gets its holder back from the tag, so no lookups are repeated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_list_detial, parent, false);
            holder = new ViewHolder();


            holder.ll_pana = (LinearLayout) convertView.findViewById(R.id.ll_pana);
            holder.tv_pana = (TextView) convertView.findViewById(R.id.tv_pana);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);

            holder.imageView = (ImageView) convertView.findViewById(R.id.img_detial);


            holder.ll_pana.setVisibility(View.GONE);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Null fields become empty text, so a recycled row never keeps the text of the item it
        // showed before.
        holder.tv_pana.setText(mList.get(position).getPane() != null ? mList.get(position).getPane() : "");
        holder.tv_title.setText(mList.get(position).getLab() != null ? mList.get(position).getLab() : "");
        holder.tv_text.setText(mList.get(position).getTip() != null ? mList.get(position).getTip() : "");
        holder.tv_text.setTextColor(mCoontext.getResources().getColor(R.color.black_58));
        // getRw() holds both weights: the first character is the title's weight and the rest is
        // the text's weight, so "37" gives 3 and 7.
        holder.tv_title.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(mList.get(position).getRw().substring(0, 1))));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(mList.get(position).getRw().substring(1)));
        // The first two characters of getRect() divide the screen width. For example, a width of
        // 1080 with "04" gives a 270 px margin; "00" or non-digits throw.
        params.setMargins(width / Integer.parseInt(mList.get(position).getRect().substring(0, 2)), 0, 0, 0);
        holder.tv_text.setLayoutParams(params);
        // Both branches set the visibility, because a recycled row may still have the state its
        // earlier item set.
        if ("1".equals(mList.get(position).getXh())) {
            holder.ll_pana.setVisibility(View.VISIBLE);
        } else {
            holder.ll_pana.setVisibility(View.GONE);
        }
        // The third character of getQx() decides the image.
        if (mList.get(position).getQx().substring(2, 3).equals("1")) {
            holder.imageView.setVisibility(View.VISIBLE);
        }else {
            holder.imageView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's views so that a rebind skips findViewById.
     */
    class ViewHolder {
        private LinearLayout ll_pana;
        private TextView tv_pana;
        private TextView tv_title;
        private TextView tv_text;
        private ImageView imageView;
    }
}
