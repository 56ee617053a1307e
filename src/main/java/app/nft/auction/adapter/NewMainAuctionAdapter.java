/*
 * Recycler adapter for the main auction list, with one provider handling every row as view type 0;
 * setServerTime pushes the reference clock into that provider and rebinds all rows so their
 * countdowns are recomputed.
 */
package app.nft.auction.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class NewMainAuctionAdapter extends MultipleItemRvAdapter<NewMainAuctionEntity, BaseViewHolder> {

    public NewMainAuctionProvider provider;

    /**
     * Every row has to be rebound because a countdown is only computed in the provider's convert.
     */
    public void setServerTime(long serverTime) {
        if (provider != null) {
            provider.serverTime = serverTime;
        }
        notifyDataSetChanged();
    }

    public NewMainAuctionAdapter(@Nullable List<NewMainAuctionEntity> data, ItemClickCallback<NewMainAuctionEntity> clickCallback) {
        super(data);
        // Created before finishInitialize, which registers providers through registerItemProvider.
        provider = new NewMainAuctionProvider(clickCallback);

        finishInitialize();
    }

    @Override
    public int getViewType(NewMainAuctionEntity auctionEntity) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(provider);
    }

}
