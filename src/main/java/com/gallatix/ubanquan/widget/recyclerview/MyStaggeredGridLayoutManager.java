package com.gallatix.ubanquan.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import base.util.log.Logger;

/**
 * StaggeredGridLayoutManager that survives the RecyclerView "Inconsistency detected" crash: an
 * IndexOutOfBoundsException during layout (data changed without a matching notify) is logged and
 * the pass skipped; the next notify lays the list out again.
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation, Context context) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.warn(Logger.formatThrowable(e));
        }
    }
}
