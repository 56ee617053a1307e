/*
 * Recycler adapter for an auction's bid records, using one provider for every row as view type 0
 * and giving it the auction status string that decides how the first row is labeled.
 */
package app.nft.auction.record;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class BidRecordAdapter extends MultipleItemRvAdapter<BidRecordEntity, BaseViewHolder> {

    public BidRecordProvider provider;

    public BidRecordAdapter(@Nullable List<BidRecordEntity> data, String auctionStatus, ItemClickCallback<BidRecordEntity> clickCallback) {
        super(data);
        // Created before finishInitialize, which registers it through registerItemProvider.
        provider = new BidRecordProvider(auctionStatus, clickCallback);

        finishInitialize();
    }

    @Override
    public int getViewType(BidRecordEntity entity) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(provider);
    }

}
