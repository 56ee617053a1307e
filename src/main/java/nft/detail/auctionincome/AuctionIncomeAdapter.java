/*
 * Lists auction income entries with one row layout: every entity gets view type 0, the type that
 * AuctionIncomeProvider declares in its tag, so that single provider draws every row and handles
 * its clicks.
 */
package nft.detail.auctionincome;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.auction_income.AuctionIncomeEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class AuctionIncomeAdapter extends MultipleItemRvAdapter<AuctionIncomeEntity, BaseViewHolder> {

    public AuctionIncomeProvider provider;

    public AuctionIncomeAdapter(@Nullable List<AuctionIncomeEntity> data

            , ItemClickCallback<AuctionIncomeEntity> listener) {
        super(data);

        // Assigned before finishInitialize because registerItemProvider reads this field and would
        // otherwise register null; the click callback goes straight to the provider.
        this.provider = new AuctionIncomeProvider(listener);

        finishInitialize();
    }

    @Override
    public void registerItemProvider() {

        this.mProviderDelegate.registerProvider(provider);
    }

    @Override
    public int getViewType(AuctionIncomeEntity auctionIncomeEntity) {
        return 0;
    }
}
