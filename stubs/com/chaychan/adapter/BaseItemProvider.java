// Stand-in for chaychan MultipleItemRvAdapter's BaseItemProvider (library not served: JitPack only).
// Binds the rows of one view type; MultipleItemRvAdapter sets mContext and mData before each bind.
package com.chaychan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** Context of the RecyclerView showing the rows. */
    public Context mContext;
    /** The adapter's whole data list. */
    public List<T> mData;

    public abstract void convert(V helper, T data, int position);

    /** Called when the row is tapped. */
    public void onClick(V helper, T data, int position) {
    }

    /** Called when the row is long-pressed; true consumes the press. */
    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
