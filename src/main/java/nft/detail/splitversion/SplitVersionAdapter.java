/*
 * Lists the split versions of an NFT with one row layout. getViewType returns 0 for every entity,
 * which is the viewType in SplitVersionProvider's tag, so that provider binds each row and
 * receives its clicks.
 */
package nft.detail.splitversion;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSplitVersionSubEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class SplitVersionAdapter extends MultipleItemRvAdapter<NFTSplitVersionSubEntity, BaseViewHolder> {

    public SplitVersionProvider provider;

    public SplitVersionAdapter(@Nullable List<NFTSplitVersionSubEntity> data
            , ItemClickCallback<NFTSplitVersionSubEntity> listener) {
        super(data);

        // Created ahead of finishInitialize because registerItemProvider hands this field to the
        // provider delegate.
        provider = new SplitVersionProvider(listener);

        finishInitialize();
    }

    @Override
    public void registerItemProvider() {

        this.mProviderDelegate.registerProvider(provider);
    }

    @Override
    public int getViewType(NFTSplitVersionSubEntity nftSplitVersionSubEntity) {
        return 0;
    }
}
