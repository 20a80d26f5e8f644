/*
 * Same row flow as BaseCommonAdapter, but over a list the caller passes in and keeps: getView
 * reuses or inflates a BaseViewHolder for mLayoutId, and the subclass's convert fills it.
 */
package com.yang.base.adapter.baseadapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yang.base.adapter.baseadapter.BaseViewHolder;

import java.util.List;

/**
 * One-layout adapter for ListView/GridView over the caller's own list: the list passed in is
 * kept, so the caller changes it and then calls notifyDataSetChanged.
 */
public abstract class mBaseCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public mBaseCommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and getItem is not reached with
        // it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when the caller reorders or removes items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = BaseViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);
}
