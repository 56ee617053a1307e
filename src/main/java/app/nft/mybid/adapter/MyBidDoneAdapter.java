/*
 * Recycler adapter for finished bids, sending every row to a single MyBidFailItemProvider as view
 * type 0 and passing it the click callback.
 */
package app.nft.mybid.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class MyBidDoneAdapter extends MultipleItemRvAdapter<MyBidRecordEntity, BaseViewHolder> {

    public MyBidFailItemProvider provider;

    public MyBidDoneAdapter(@Nullable List<MyBidRecordEntity> data, ItemClickCallback<MyBidRecordEntity> clickCallback) {
        super(data);
        // Created before finishInitialize, which registers it through registerItemProvider.
        provider = new MyBidFailItemProvider(clickCallback);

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
