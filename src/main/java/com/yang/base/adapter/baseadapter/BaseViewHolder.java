/*
 * Inflates one row layout, caches its child views by id and offers chained setters for text,
 * visibility and text colour; adapters pass in the AdapterView's convertView and return
 * getConvertView.
 */
package com.yang.base.adapter.baseadapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder for ListView/GridView adapters. It is kept as the row view's tag, so a recycled
 * row reuses its holder and cached child views.
 */
public class BaseViewHolder {

    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    private BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        mViews = new SparseArray<>();
        // attachToRoot is false because the AdapterView adds the returned row itself; the parent
        // only supplies layout params.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the row comes back as convertView.
        mConvertView.setTag(this);
    }

    public static BaseViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseViewHolder(context, parent, layoutId);
        }
        // The recycled view's tag is cast to BaseViewHolder, so only rows made by this class can
        // be passed in.
        return (BaseViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // The first lookup of an id runs findViewById and caches the result; later calls read the
        // SparseArray. An id missing from the layout caches null and is searched again on the next
        // call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    // false hides the view completely (GONE)
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setTextColorRes(int viewId, @ColorRes int textColorRes) {
        TextView view = getView(viewId);
        view.setTextColor(ContextCompat.getColor(mContext, textColorRes));
        return this;
    }
}
