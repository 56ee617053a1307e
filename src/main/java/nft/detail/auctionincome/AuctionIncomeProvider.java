/*
 * Binds one auction income entity into a row: period, settlement time, total amount, owner name,
 * owner share and owner income. A divider is shown under every row except the last. A tap on the
 * row is passed to the callback that the adapter supplied.
 */
package nft.detail.auctionincome;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.auction_income.AuctionIncomeEntity;

import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(layout = R.layout.item_v170_nft_detail_earn_list, viewType = 0)
public class AuctionIncomeProvider extends BaseItemProvider<AuctionIncomeEntity, BaseViewHolder> {

    /**
     * May be null, in which case onClick does nothing.
     */
    public ItemClickCallback<AuctionIncomeEntity> listener;

    public AuctionIncomeProvider(ItemClickCallback<AuctionIncomeEntity> listener){

        this.listener = listener;
    }

    /**
     * Amounts are divided by 100.0 before the two-decimal price format, so a total of 12345 shows
     * as 123.45. The owner proportion is a fraction scaled by 100, so 0.15 shows as 15.0, and a
     * null proportion shows as 0.
     */
    @Override
    public void convert(BaseViewHolder holder, AuctionIncomeEntity auctionIncomeEntity, int position) {

        ((TextView) holder.getView(R.id.itemNFTEarnPeriodValue)).setText(BaseApplication.instance.getString(
                R.string.common_period_string
                ,auctionIncomeEntity.getNper()));
        ((TextView) holder.getView(R.id.itemNFTEarnTimeValue)).setText(DateFormatUtil.format(auctionIncomeEntity.getSettlementTime()));
        ((TextView) holder.getView(R.id.itemNFTEarnCopyrightValue)).setText(BaseApplication.instance.getString(
                R.string.common_price_decimal_2_point_with_unit
                , auctionIncomeEntity.getTotalAmount() / 100.0));
        ((TextView) holder.getView(R.id.itemNFTEarnOwnerValue)).setText(auctionIncomeEntity.getOwnerName());
        ((TextView) holder.getView(R.id.itemNFTEarnRateValue)).setText(BaseApplication.instance.getString(
                R.string.common_rate_string
                ,(null != auctionIncomeEntity.getOwnerProportion()) ? (auctionIncomeEntity.getOwnerProportion().doubleValue() * 100.0) : 0.0));
        ((TextView) holder.getView(R.id.itemNFTEarnIncomeValue)).setText(BaseApplication.instance.getString(
                R.string.common_price_decimal_2_point_with_unit
                , auctionIncomeEntity.getOwnerAmount() / 100.0));

        // The divider shows only when position is below the last index. With three rows, positions
        // 0 and 1 get it and position 2 does not. When mData is null the limit is 0, so no row
        // gets one.
        final View divView = holder.getView(R.id.itemNFTEarnDiv);
        if (position < ((null != mData) ? mData.size() - 1 : 0)) {
            divView.setVisibility(View.VISIBLE);
        } else {
            divView.setVisibility(View.GONE);
        }
    }

    /**
     * Always reports the itemNftIcon id, the position and a null extra, whichever part of the row
     * was tapped.
     */
    @Override
    public void onClick(BaseViewHolder helper, AuctionIncomeEntity data, int position) {
        if (null != listener) {
            listener.onItemClicked(
                    data
                    , R.id.itemNftIcon
                    , position
                    , null);
        }
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, AuctionIncomeEntity data, int position) {
        return false;
    }
}
