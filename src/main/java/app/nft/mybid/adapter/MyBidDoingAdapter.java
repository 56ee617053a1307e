/*
 * Recycler adapter for the user's in-progress bids, with one provider handling every row as view
 * type 0; setServerTime stores the reference clock in the provider and rebinds all rows so each
 * countdown and end check runs again.
 */
package app.nft.mybid.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class MyBidDoingAdapter extends MultipleItemRvAdapter<MyBidRecordEntity, BaseViewHolder> {

    public MyBidDoingProvider provider;

    public void setServerTime(long serverTime) {
        if (provider != null) {
            provider.serverTime = serverTime;
        }
        notifyDataSetChanged();
    }

    public MyBidDoingAdapter(@Nullable List<MyBidRecordEntity> data, ItemClickCallback<MyBidRecordEntity> clickCallback) {
        super(data);
        // Created before finishInitialize, which registers it through registerItemProvider.
        provider = new MyBidDoingProvider(clickCallback);

        finishInitialize();
    }

    @Override
    public int getViewType(MyBidRecordEntity myBidRecordEntity) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(provider);
    }

}
