/*
 * Shows bid records with one row layout. Each entity maps to view type 0, the type
 * BidRecordProvider registers, so that provider draws every row. The auction status string given
 * here is passed on to the provider for deciding the status label.
 */
package nft.detail.bidrecord;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class BidRecordAdapter extends MultipleItemRvAdapter<BidRecordEntity, BaseViewHolder> {

    public BidRecordProvider provider;
    public BidRecordAdapter(@Nullable List<BidRecordEntity> data
    , String status
    , ItemClickCallback<BidRecordEntity> listener) {
        super(data);

        // The status is fixed when the adapter is built and shared by every row. Showing a changed
        // status needs a new adapter or a write to provider.status.
        provider = new BidRecordProvider(status, listener);

        finishInitialize();
    }

    @Override
    public void registerItemProvider() {

        this.mProviderDelegate.registerProvider(provider);
    }

    @Override
    public int getViewType(BidRecordEntity bidRecordEntity) {
        return 0;
    }
}
