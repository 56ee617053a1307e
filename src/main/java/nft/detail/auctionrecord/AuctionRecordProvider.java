/*
 * Fills one auction record row with the trade index, creation time, bid price, buyer hash and
 * transaction hash. A divider appears under each row but the last. Taps go to the optional
 * callback passed in by the adapter.
 */
package nft.detail.auctionrecord;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;

import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(layout = R.layout.item_v170_nft_detail_exchange_list, viewType = 0)
public class AuctionRecordProvider extends BaseItemProvider<NFTAuctionRecordEntity, BaseViewHolder> {

    /**
     * Optional; a null callback makes row taps a no-op.
     */
    public ItemClickCallback<NFTAuctionRecordEntity> listener;
    public AuctionRecordProvider(ItemClickCallback<NFTAuctionRecordEntity> listener){

        this.listener = listener;
    }

    /**
     * The transaction number is inserted into the trade index string and the creation time goes
     * through DateFormatUtil.
     */
    @Override
    public void convert(BaseViewHolder holder, NFTAuctionRecordEntity NFTAuctionRecordEntity, int position) {

        ((TextView) holder.getView(R.id.itemNFTExchangeTimesValue))
                .setText(BaseApplication.instance.getString(
                        R.string.nft_trade_detail_index
                        , NFTAuctionRecordEntity.getTransactionNo()));
        ((TextView) holder.getView(R.id.itemNFTExchangeTimeValue))
                .setText(DateFormatUtil.format(NFTAuctionRecordEntity.getCreateTime()));

        // The bid arrives as a string; an empty or malformed value shows as zero
        long nowBid;
        try {
            // A parsed bid is divided by 100.0 before the two-decimal price format, so "12345"
            // displays as 123.45 and a fallback of 0 displays as 0.00.
            nowBid = (!TextUtils.isEmpty(NFTAuctionRecordEntity.getNowBid())) ? Long.parseLong(NFTAuctionRecordEntity.getNowBid()) : 0L;
        } catch (Exception e) {
            nowBid = 0L;
        }
        ((TextView) holder.getView(R.id.itemNFTExchangePriceValue))
                .setText(BaseApplication.instance.getString(
                        R.string.common_price_decimal_2_point_with_unit
                        , nowBid / 100.0));
        ((TextView) holder.getView(R.id.itemNFTExchangeBuyerValue)).setText(NFTAuctionRecordEntity.getBuyUserHash());
        ((TextView) holder.getView(R.id.itemNFTExchangeTradeHashValue)).setText(NFTAuctionRecordEntity.getTransactionHash());

        // Visible only for positions before the last index, so in a list of four rows, row 3 has
        // no divider. When mData is null, every row hides it.
        final View divView = holder.getView(R.id.itemNFTExchangeDiv);
        if (position < ((null != mData) ? mData.size() - 1 : 0)) {
            divView.setVisibility(View.VISIBLE);
        } else {
            divView.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the itemNftIcon id with the position and a null extra for any tap on the row.
     */
    @Override
    public void onClick(BaseViewHolder helper, NFTAuctionRecordEntity data, int position) {
        if (null != listener) {
            listener.onItemClicked(
                    data
                    , R.id.itemNftIcon
                    , position
                    , null);
        }
    }

    /**
     * Long presses are not consumed.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, NFTAuctionRecordEntity data, int position) {
        return false;
    }
}
