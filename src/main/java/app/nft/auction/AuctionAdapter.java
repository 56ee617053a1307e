/*
 * Backs a RecyclerView list of auction items with a single row type. Every item maps to view type
 * 0, matching the viewType of AuctionItemProvider, which is assigned before finishInitialize so
 * registerItemProvider can register it.
 */
package app.nft.auction;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class AuctionAdapter extends MultipleItemRvAdapter {
    public AuctionItemProvider itemProvider;

    public AuctionAdapter(@Nullable List<NewMainAuctionEntity> list, ItemClickCallback<NewMainAuctionEntity> listener) {
        super(list);
        itemProvider = new AuctionItemProvider(listener);
        finishInitialize();
    }

    @Override
    public int getViewType(Object o) {
        NewMainAuctionEntity entity = (NewMainAuctionEntity) o;
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(itemProvider);
    }
}
