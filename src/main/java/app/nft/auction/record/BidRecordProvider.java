/*
 * Binds one bid record row: the bidder hash, the formatted creation time, a colored status label
 * and the bid amount. Status 1 always shows the failed label; otherwise the first row of an
 * auction whose status is "1" shows the highest-bid label, and other rows show the done label.
 */
package app.nft.auction.record;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;

import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

/**
 * 出价记录
 */
@ItemProviderTag(
        layout = R.layout.item_nft_bid_record,
        viewType = 0)
public class BidRecordProvider extends BaseItemProvider<BidRecordEntity, BaseViewHolder> {

    public ItemClickCallback<BidRecordEntity> clickListener;
    /**
     * Compared with "1" only for the row at position 0.
     */
    public String auctionStatus;

    public BidRecordProvider(String auctionStatus, ItemClickCallback<BidRecordEntity> clickCallback) {
        clickListener = clickCallback;
        this.auctionStatus = auctionStatus;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BidRecordEntity entity, int position) {

        TextView tvItemAddress = viewHolder.getView(R.id.itemBidRecordHash);
        tvItemAddress.setText(entity.getBuyUserHash());

        TextView tvItemTime = viewHolder.getView(R.id.itemBidRecordTime);
        // The date pattern is read from a string resource, and DateFormatUtil applies it to the
        // creation time.
        tvItemTime.setText(DateFormatUtil.format(mContext.getString(R.string.bid_record_time_format), entity.getCreateTime()));

        TextView tvItemStatus = viewHolder.getView(R.id.itemBidRecordStatus);
        if (1 == entity.getStatus()) { // 竞拍未成功
            tvItemStatus.setText(R.string.bid_record_status_fail);
            tvItemStatus.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            // Only the row at position 0 can get the highest label, and only while auctionStatus
            // is "1".
            if (position == 0 && "1".equals(auctionStatus)) { // 拍卖中
                tvItemStatus.setText(R.string.bid_record_status_highest);
                tvItemStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff7935));
            } else {
                tvItemStatus.setText(R.string.bid_record_status_done);
                tvItemStatus.setTextColor(mContext.getResources().getColor(R.color.color_847cff));
            }
        }

        TextView tvItemPrice = viewHolder.getView(R.id.itemBidRecordPrice);
        // The amount is divided by 100.0, so 12345 is passed to the format as 123.45.
        tvItemPrice.setText(mContext.getString(R.string.auction_detail_auction_price_2, entity.getNowBid() / 100.0));
    }

    @Override
    public void onClick(BaseViewHolder helper, BidRecordEntity data, int position) {
        if (clickListener != null) {
            // Reports R.id.itemMessageCenterTitle as the clicked view id.
            clickListener.onItemClicked(data, R.id.itemMessageCenterTitle, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, BidRecordEntity data, int position) {
        return false;
    }

}
