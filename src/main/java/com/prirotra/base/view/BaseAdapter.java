/*
 * Generic list adapter that serves items from a caller-supplied list, uses each position as the
 * item id, and leaves view building to subclasses through getInitView. The list is held by
 * reference, so changes to it show on the next count or lookup.
 */
package com.prirotra.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
   public List<T> mList;
    public Context mCoontext;
    public LayoutInflater mInflater;
    public BaseAdapter(List<T> list, Context context){
        mList=list;
        mCoontext=context;
        mInflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return (!mList.isEmpty() && mList.size() > 0) ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An empty list returns null without calling get; a position outside a non-empty list
        // still reaches List.get and throws IndexOutOfBoundsException.
        return (!mList.isEmpty() && mList.size() > 0) ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getInitView(position,convertView,parent);
    }

    public abstract View getInitView(int position, View convertView, ViewGroup parent);
}
