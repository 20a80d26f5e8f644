package com.yang.base.adapter.rvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yang.base.adapter.rvadapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a live data list. addAllData and clearData refresh the list
 * themselves; getAllData returns the list itself, so callers may change it and then call
 * notifyDataSetChanged.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    /**
     * The adapter's own list; getAllData hands out this same instance.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getAllData() {
        return mDatas;
    }

    public void addAllData(List<T> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        // A full refresh even for an append, so RecyclerView runs no item animations.
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    // Row clicks report the holder's current position in getAllData().
    protected void setListener(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not bind time, so it stays correct after inserts and
                // removals.
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION comes back while the item is removed or a layout is pending; such
                // clicks are dropped.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * position indexes getAllData(); holder is the clicked row.
         */
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
