/*
 * Single-type adapter for withdrawal records that hands every row to WithdrawRecordProvider and
 * its click callback.
 */
package ui.withdraw;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.account.WithdrawRecordEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class WithdrawRecordAdapter extends MultipleItemRvAdapter {
    public WithdrawRecordProvider provider;
    public WithdrawRecordAdapter(@Nullable List<WithdrawRecordEntity> data, ItemClickCallback<WithdrawRecordEntity> listener) {
        super(data);
        provider = new WithdrawRecordProvider(listener);
        // The provider must exist before finishInitialize registers it.
        finishInitialize();
    }

    @Override
    public int getViewType(Object o) {
        WithdrawRecordEntity entity = (WithdrawRecordEntity) o;

        // All records share view type 0, which matches the provider's tag.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(provider);
    }
}
