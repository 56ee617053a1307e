/*
 * Mixes two row kinds in one recycler list. getViewType is asked for each entry, and the entry is
 * routed to the provider registered for that type. Both providers share one click listener.
 */
package app.client.ui.adapter.withdrawal;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsResultRecordEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

/**
 * The withdrawal history: month header rows (an entry with a date, DateTitleProvider) mixed with
 * withdrawal rows (date null, WithdrawalRecordProvider).
 */
public class WithdrawalsRecordAdapter extends MultipleItemRvAdapter {
    public WithdrawalRecordProvider recordProvider;
    public DateTitleProvider dateProvider;

    public WithdrawalsRecordAdapter(@Nullable List<WithdrawalsResultRecordEntity> data,
                                    ItemClickCallback<WithdrawalsResultRecordEntity> listener) {
        super(data);
        recordProvider = new WithdrawalRecordProvider(listener);
        dateProvider = new DateTitleProvider(listener);
        // Runs only after both providers exist, because registerItemProvider, which registers
        // them, is reached from here.
        finishInitialize();
    }

    @Override
    public int getViewType(Object o) {
        WithdrawalsResultRecordEntity entity = (WithdrawalsResultRecordEntity) o;
        // 1 marks a header entry (date set) and 0 a withdrawal row; every item in the list must be
        // a WithdrawalsResultRecordEntity for this cast.
        return entity.getDate() != null ? 1 : 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(recordProvider);
        mProviderDelegate.registerProvider(dateProvider);
    }
}
