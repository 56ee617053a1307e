/*
 * Multi-type RecyclerView adapter for NFT asset entities. getViewType sorts each entity by its
 * status string into type 0, 1 or 2, and the library draws the row with the registered provider
 * that declares that type. The constructor builds one provider per type, all sharing the same
 * click callback. updateNowBid pushes a new value into the auctioning provider and rebinds the
 * list.
 */
package app.ui.nft;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class NftAdapter extends MultipleItemRvAdapter<NFTAssetListEntity, BaseViewHolder> {


    public AuctionTimeItemProvider auctioningProvider;
    public OneLineAuctionProvider oneLineProvider;
    public ShowItemProvider defaultProvider;

    public void updateNowBid(long nowBid) {
        if(auctioningProvider!=null){
            // The value lands in the provider's startTime field. notifyDataSetChanged then rebinds
            // every row, not only the auctioning ones.
            auctioningProvider.startTime = nowBid;
        }
        notifyDataSetChanged();
    }

    /**
     * @param bean 针对不同情况，给予不同的viewType，最终展示不同的provider
     * @return 作为 viewType
     */
    @Override
    public int getViewType(NFTAssetListEntity bean) {
        // Status matches are exact and case-sensitive; a null or unknown status falls through to
        // type 2. OneLineAuctionProvider declares type 1.
        if (ProductStatusEnum.AUCTIONING.getName().equals(bean.getStatus())) {
            return 0;
        } else if (ProductStatusEnum.TO_BE_AUCTIONED.getName().equals(bean.getStatus())) {
            return 1;
        } else {
            return 2;
        }
    }

    public NftAdapter(@Nullable List<NFTAssetListEntity> data, ItemClickCallback<NFTAssetListEntity> listener) {
        super(data);
        this.auctioningProvider = new AuctionTimeItemProvider(listener);
        this.oneLineProvider = new OneLineAuctionProvider(listener);
        this.defaultProvider = new ShowItemProvider(listener);
        // The providers must exist before this call: finishInitialize makes the library call
        // registerItemProvider, which reads the three fields.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(auctioningProvider);
        mProviderDelegate.registerProvider(oneLineProvider);
        mProviderDelegate.registerProvider(defaultProvider);
    }
}
