/*
 * Row provider for withdrawal records in the item_withdraw_record layout. It reports row taps to
 * the shared callback with the itemWithdrawIcon id and a null view.
 */
package ui.withdraw;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.account.WithdrawRecordEntity;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(
        viewType = 0,
        layout = R.layout.item_withdraw_record
)
public class WithdrawRecordProvider extends BaseItemProvider {
    /**
     * Callback for row taps; it may be null.
     */
    public ItemClickCallback<WithdrawRecordEntity> listener;
    public WithdrawRecordProvider(ItemClickCallback<WithdrawRecordEntity> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        WithdrawRecordEntity entity = (WithdrawRecordEntity) data;
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        WithdrawRecordEntity entity = (WithdrawRecordEntity) data;

        // With no listener, taps are ignored.
        if (listener != null){
            listener.onItemClicked(entity, R.id.itemWithdrawIcon, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        WithdrawRecordEntity entity = (WithdrawRecordEntity) data;
        // Returning false leaves long presses unconsumed, so nothing happens on a long press here.
        return false;
    }
}
