/*
 * Lists NFT auction (trade) records with one row layout: getViewType returns 0 for every entity,
 * matching the viewType of AuctionRecordProvider's tag, so that one provider binds all rows and
 * forwards their clicks.
 */
package nft.detail.auctionrecord;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class AuctionRecordAdapter extends MultipleItemRvAdapter<NFTAuctionRecordEntity, BaseViewHolder> {

    public AuctionRecordProvider provider;

    public AuctionRecordAdapter(@Nullable List<NFTAuctionRecordEntity> data

            , ItemClickCallback<NFTAuctionRecordEntity> listener) {
        super(data);

        // Must be set before finishInitialize, since registerItemProvider registers whatever this
        // field holds at that moment.
        provider = new AuctionRecordProvider(listener);

        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        this.mProviderDelegate.registerProvider(provider);
    }

    @Override
    public int getViewType(NFTAuctionRecordEntity NFTAuctionRecordEntity) {
        return 0;
    }
}
