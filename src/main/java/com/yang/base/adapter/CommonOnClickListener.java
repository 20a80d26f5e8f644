package com.yang.base.adapter;

import android.view.View;

/**
 * Click on a child view of a list row; position is the row the view was bound for.
 */
public interface CommonOnClickListener {

    /**
     * position is fixed when the listener is set, so it refers to the row as it was at bind time.
     */
    void clickListener(View view, int position);
}
