/*
 * Recycler adapter for auction bid records with a single row type. getViewType returns 0 for every
 * record, and the lone NftBidRecordItemProvider, wired to the caller's callback, draws each one.
 */
package app.ui.common.adapter.list.bidrecord;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class NftBidRecordAdapter extends MultipleItemRvAdapter {
    public NftBidRecordItemProvider itemProvider;

    public NftBidRecordAdapter(@Nullable List<NFTAuctionRecordEntity> data, ItemClickCallback<NFTAuctionRecordEntity> listener) {
        super(data);
        // Created before finishInitialize so that registerItemProvider registers this instance
        // rather than a null field.
        itemProvider = new NftBidRecordItemProvider(listener);
        finishInitialize();
    }

    @Override
    public int getViewType(Object entity) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(itemProvider);
    }
}
