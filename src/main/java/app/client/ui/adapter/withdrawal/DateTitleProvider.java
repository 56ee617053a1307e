/*
 * Renders the date heading rows (view type 1) of the withdrawal record list and sends taps on them
 * to one ItemClickCallback. convert fills in the date text and attaches a DateClickListener that
 * reads this provider's listener field. That way both the layout's own listener and onClick report
 * the record_llDateLayout id.
 */
package app.client.ui.adapter.withdrawal;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.client.ui.adapter.ItemClickCallback;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsResultRecordEntity;

@ItemProviderTag(
        layout = R.layout.item_withdrawals_record_title,
        viewType = 1)
public class DateTitleProvider extends BaseItemProvider {

    /**
     * DateClickListener reads this field at click time, so reassigning it also changes where taps
     * on already bound rows go.
     */
    public ItemClickCallback<WithdrawalsResultRecordEntity> listener;

    public DateTitleProvider(ItemClickCallback<WithdrawalsResultRecordEntity> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        WithdrawalsResultRecordEntity entity = (WithdrawalsResultRecordEntity) data;
        TextView mTvDate = helper.getView(R.id.record_tvDate);
        LinearLayout mLlDateLayout = helper.getView(R.id.record_llDateLayout);
        mTvDate.setText(entity.getDate());

        // A new listener is created on every bind so a tap reports the entity and position of the
        // current binding, not those of a recycled row.
        mLlDateLayout.setOnClickListener(new DateClickListener(this, entity, position));
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        WithdrawalsResultRecordEntity entity = (WithdrawalsResultRecordEntity) data;
        // Returns false so the long press is not consumed.
        return false;
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        WithdrawalsResultRecordEntity entity = (WithdrawalsResultRecordEntity) data;
        listener.onItemClicked(entity, R.id.record_llDateLayout, position, null);
    }
}
