// Stand-in for chaychan MultipleItemRvAdapter (library not served: JitPack only).
// A RecyclerView adapter that hands each row to the provider registered for the row's view type:
// it inflates the layout of the provider's @ItemProviderTag, sets the provider's mContext and
// mData, calls convert on bind and onClick / onLongClick when the row is tapped.
package com.chaychan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends RecyclerView.Adapter<V> {

    /** Context of the RecyclerView the adapter is attached to (null until then). */
    public Context mContext;
    protected List<T> mData;
    protected ProviderDelegate mProviderDelegate = new ProviderDelegate();

    /** A null list is treated as empty. Subclasses call finishInitialize() once their providers exist. */
    public MultipleItemRvAdapter(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** Registers the providers through registerItemProvider(). */
    public void finishInitialize() {
        registerItemProvider();
    }

    /** The view type of an item; it must match the viewType of a registered provider's tag. */
    protected abstract int getViewType(T t);

    /** Registers every provider with mProviderDelegate.registerProvider. */
    public abstract void registerItemProvider();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        BaseItemProvider provider = mProviderDelegate.getProvider(viewType);
        int layout = provider.getClass().getAnnotation(ItemProviderTag.class).layout();
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return (V) new BaseViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final V holder, int position) {
        // The view type is worked out from the item: holder.getItemViewType() is the outer adapter's
        // type when this adapter sits inside another one (SwipeMenuRecyclerView adds footers so).
        final BaseItemProvider<T, V> provider = mProviderDelegate.getProvider(getItemViewType(position));
        provider.mContext = holder.itemView.getContext();
        provider.mData = mData;
        provider.convert(holder, mData.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && pos < mData.size()) {
                    provider.onClick(holder, mData.get(pos), pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                return pos != RecyclerView.NO_POSITION && pos < mData.size()
                        && provider.onLongClick(holder, mData.get(pos), pos);
            }
        });
    }
}
