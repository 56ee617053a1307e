/*
 * Renders one bid record row: creation time, bid price, bidder hash and a coloured status label.
 * The label depends both on the record's own status and on the auction status shared by all rows.
 * Rows other than the last get a divider, and taps are passed to the optional callback.
 */
package nft.detail.bidrecord;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;

import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(layout = R.layout.item_v170_nft_detail_delay_list, viewType = 0)
public class BidRecordProvider extends BaseItemProvider<BidRecordEntity, BaseViewHolder> {

    /**
     * Auction-level status for the whole list. Only the value "1" lets the first row show the
     * highest-bid label.
     */
    public String status;
    public ItemClickCallback<BidRecordEntity> listener;

    public BidRecordProvider(String status, ItemClickCallback<BidRecordEntity> listener){

        this.status = status;
        this.listener = listener;
    }

    /**
     * The bid is divided by 100.0 before formatting, so 50000 is shown as 500.00 in the auction
     * price string.
     */
    @Override
    public void convert(BaseViewHolder holder, BidRecordEntity bidRecordEntity, int position) {

        ((TextView) holder.getView(R.id.itemNFTDelayPayTimeValue))
                .setText(DateFormatUtil.format(bidRecordEntity.getCreateTime()));
        ((TextView) holder.getView(R.id.itemNFTDelayPayPriceValue))
                .setText(BaseApplication.instance.getString(
                        R.string.auction_detail_auction_price_2
                        , bidRecordEntity.getNowBid() / 100.0));
        ((TextView) holder.getView(R.id.itemNFTDelayPayerValue))
                .setText(bidRecordEntity.getBuyUserHash());

        // The checks run in order. A record whose status is 1 always gets the fail label, even at
        // position 0. Otherwise row 0 is marked highest only when the list status is "1", and
        // every other row gets the done label.
        TextView statusView = holder.getView(R.id.itemNFTDelayStatusValue);
        // The first row is the highest bid only while the auction status is "1"
        if (1 == bidRecordEntity.getStatus()) {
            statusView.setText(R.string.bid_record_status_fail);
            statusView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (position == 0 && "1".equals(status)) {
            statusView.setText(R.string.bid_record_status_highest);
            statusView.setTextColor(mContext.getResources().getColor(R.color.color_ff7935));
        } else {
            statusView.setText(R.string.bid_record_status_done);
            statusView.setTextColor(mContext.getResources().getColor(R.color.color_847cff));
        }

        // Shown for positions below size minus one, so the last row has none. When mData is null,
        // no row shows it.
        final View divView = holder.getView(R.id.itemNFTDelayDiv);
        if (position < ((null != mData) ? mData.size() - 1 : 0)) {
            divView.setVisibility(View.VISIBLE);
        } else {
            divView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the itemNftIcon id, the position and a null extra to the callback, whichever part of
     * the row was tapped.
     */
    @Override
    public void onClick(BaseViewHolder helper, BidRecordEntity data, int position) {
        if (null != listener) {
            listener.onItemClicked(
                    data
                    , R.id.itemNftIcon
                    , position
                    , null);
        }
    }

    /**
     * Returning false leaves the long press unhandled.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, BidRecordEntity data, int position) {
        return false;
    }
}
