/*
 * Renders one item_nft_bid_record row and reports taps to an optional callback. The row shows the
 * transaction hash, a creation time formatted with bid_record_time_format, the increase rate, and
 * the bid price. The price arrives as a string, is parsed as whole hundredths and is shown divided
 * by 100. NftBidRecordAdapter creates this provider with its callback and registers it for view
 * type 0.
 */
package app.ui.common.adapter.list.bidrecord;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;

import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0, layout = R.layout.item_nft_bid_record)
public class NftBidRecordItemProvider extends BaseItemProvider {
    public ItemClickCallback<NFTAuctionRecordEntity> listener;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        NFTAuctionRecordEntity entity = (NFTAuctionRecordEntity) data;
        ((TextView) helper.getView(R.id.itemBidRecordHash)).setText(entity.getTransactionHash());
        ((TextView) helper.getView(R.id.itemBidRecordTime)).setText(DateFormatUtil.format(mContext.getString(R.string.bid_record_time_format), entity.getCreateTime()));
        ((TextView) helper.getView(R.id.itemBidRecordStatus)).setText(mContext.getString(R.string.auction_detail_up_ratio_format2, entity.getIncreaseRate()));
        TextView tvPrice = helper.getView(R.id.itemBidRecordPrice);
        // an empty or unparsable bid is shown as zero
        long price = 0;
        try {
            if (!TextUtils.isEmpty(entity.getNowBid())) {
                // Long.parseLong rejects values such as "12.5" or digits beyond long range; the
                // catch then leaves price at 0.
                price = Long.parseLong(entity.getNowBid());
            }
        } catch (Exception e) {
        }
        // The parsed value counts hundredths: "12345" parses to 12345 and is formatted as 123.45.
        tvPrice.setText(mContext.getString(R.string.auction_detail_auction_price_2, price / 100d));
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        NFTAuctionRecordEntity entity = (NFTAuctionRecordEntity) data;
        if (listener != null) {
            // The reported view id is itemMessageCenterTitle, with a null final argument. Nothing
            // happens without a listener.
            listener.onItemClicked(entity, R.id.itemMessageCenterTitle, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        NFTAuctionRecordEntity entity = (NFTAuctionRecordEntity) data;
        return false;
    }

    public NftBidRecordItemProvider(ItemClickCallback<NFTAuctionRecordEntity> listener) {
        this.listener = listener;
    }
}
