/*
 * Adapter for the auction list that routes each entity to one of three row providers by its status
 * string. setStartTime pushes the shared countdown reference into the time provider and then
 * rebinds every row.
 */
package app.nft.auction.provider;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

/**
 * NFT拍卖列表 适配器
 */
public class NftAuctionAdapter extends MultipleItemRvAdapter<NFTPageAuctionEntity, BaseViewHolder> {


    public AuctionTimeProvider timeProvider;
    public AuctionStatusProvider statusProvider;
    public ShowStatusProvider showProvider;

    /**
     * Only the countdown provider reads startTime; notifyDataSetChanged redraws all rows against
     * the new value.
     */
    public void setStartTime(long startTime) {
        if (timeProvider != null) {
            timeProvider.startTime = startTime;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewType(NFTPageAuctionEntity entity) {
        // Auctioning maps to 0 and to-be-auctioned to 1, matching the viewType tags of
        // AuctionTimeProvider and AuctionStatusProvider; any other status, including null, gets 2
        // and ShowStatusProvider.
        if (ProductStatusEnum.AUCTIONING.getName().equals(entity.getStatus())) {
            //竞拍中的
            return 0;
        } else if (ProductStatusEnum.TO_BE_AUCTIONED.getName().equals(entity.getStatus())) {
            //即将拍卖
            return 1;
        }
        return 2;
    }

    public NftAuctionAdapter(@Nullable List<NFTPageAuctionEntity> data, ItemClickCallback<NFTPageAuctionEntity> clickListener) {
        super(data);
        // The three providers share one click callback and are assigned before finishInitialize,
        // because registerItemProvider registers these fields.
        timeProvider = new AuctionTimeProvider(clickListener);
        statusProvider = new AuctionStatusProvider(clickListener);
        showProvider = new ShowStatusProvider(clickListener);
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(timeProvider);
        mProviderDelegate.registerProvider(statusProvider);
        mProviderDelegate.registerProvider(showProvider);
    }


}
