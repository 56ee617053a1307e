/*
 * Multi-type adapter for the transaction list, where date header rows and transaction rows share
 * one data list. An entity with a date becomes type 1, drawn by TransactionHeadProvider; one
 * without becomes type 0, drawn by TransactionItemProvider. Both providers share the caller's
 * click callback.
 */
package app.ui.transaction;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.transaction.TransactionNewListEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class TransactionAdapter extends MultipleItemRvAdapter<TransactionNewListEntity, BaseViewHolder> {

    public TransactionItemProvider normalProvider;
    public TransactionHeadProvider headProvider;

    @Override
    public int getViewType(TransactionNewListEntity bean) {
        return bean.getDate() != null ? 1 : 0;
    }

    public TransactionAdapter(@Nullable List<TransactionNewListEntity> data,
        ItemClickCallback<TransactionNewListEntity> listener)
    {
        super(data);
        this.normalProvider = new TransactionItemProvider(listener);
        this.headProvider = new TransactionHeadProvider(listener);
        // finishInitialize must come after the providers are created, because it triggers
        // registerItemProvider, which reads both fields.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(headProvider);
        mProviderDelegate.registerProvider(normalProvider);
    }
}
