package com.torvelio.gongjianwang.util;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView helpers.
 */
public class RvUtil {

    /**
     * 解决RecyclerView嵌套在ScrollView中的滑动冲突: the list does not scroll by itself and does not
     * take the focus (which would make the outer view jump to it).
     */
    public static void solveNestQuestion(RecyclerView recyclerView) {
        // With nested scrolling off, the outer ScrollView gets the fling instead of the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }
}
