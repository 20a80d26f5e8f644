/*
 * Feeds rows to a ListView or GridView from a list this adapter owns, which starts empty: getView
 * gets a recycled or new BaseViewHolder for mLayoutId, and the subclass's convert fills it with
 * the item at that position.
 */
package com.yang.base.adapter.baseadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout adapter for ListView/GridView over a live data list. addData, addAllData and
 * clearData refresh the list themselves; getAllData returns the list itself.
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    protected int mLayoutId;

    public BaseCommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes after inserts or clears.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView inflates a new row; otherwise its holder and cached child views are
        // reused, so convert must set every view it touches or values from an earlier row remain.
        BaseViewHolder holder = BaseViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    public List<T> getAllData() {
        return mDatas;
    }

    public T getDataByPosition(int position) {
        return mDatas.get(position);
    }

    public void addData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void addAllData(List<T> data) {
        // A null list adds nothing but still refreshes the views.
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
