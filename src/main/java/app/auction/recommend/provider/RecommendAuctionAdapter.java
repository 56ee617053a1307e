/*
 * Multi-type list adapter that sends each recommended item to one of three providers by its status
 * string. The view types it returns match the providers' tags: 0 for auctioning, 1 for
 * to-be-auctioned, 2 for show.
 */
package app.auction.recommend.provider;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.recommend.AuctionDetailRecommendInfoEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

/**
 * 拍卖详情推荐拍品多类型条目适配器
 */
public class RecommendAuctionAdapter extends MultipleItemRvAdapter {

    public AuctioningTimeProvider auctioningProvider;
    public ToBeAuctionedProvider toBeAuctionedProvider;
    public ShowProvider showProvider;

    @Override
    public int getViewType(Object o) {
        AuctionDetailRecommendInfoEntity entity = (AuctionDetailRecommendInfoEntity) o;
        // Status strings are compared with the enum names, so anything else, including a null
        // status, falls to the show provider (type 2).
        if (ProductStatusEnum.AUCTIONING.getName().equals(entity.getStatus())) {
            return 0;
        } else if (ProductStatusEnum.TO_BE_AUCTIONED.getName().equals(entity.getStatus())) {
            return 1;
        } else {
            return 2;
        }
    }

    public RecommendAuctionAdapter(@Nullable List<AuctionDetailRecommendInfoEntity> data, ItemClickCallback<AuctionDetailRecommendInfoEntity> listener) {
        super(data);
        auctioningProvider = new AuctioningTimeProvider(listener);
        toBeAuctionedProvider = new ToBeAuctionedProvider(listener);
        showProvider = new ShowProvider(listener);
        // This runs last so that all three providers exist when registerItemProvider reads them;
        // all three share the same click listener.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(auctioningProvider);
        mProviderDelegate.registerProvider(toBeAuctionedProvider);
        mProviderDelegate.registerProvider(showProvider);
    }
}
