/*
 * RecyclerView adapter for synthesis progress entries with a single item provider. The provider is
 * built from the click callback before finishInitialize, and registerItemProvider hands that same
 * instance to the provider delegate.
 */
package app.nft.synthesize.ui;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSynthesizeProgressSubEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class NftSynthesizeAdapter extends MultipleItemRvAdapter {

    public NftSynthesizeItemProvider itemProvider;

    public NftSynthesizeAdapter(@Nullable List<NFTSynthesizeProgressSubEntity> data, ItemClickCallback<NFTSynthesizeProgressSubEntity> listener) {
        super(data);
        itemProvider = new NftSynthesizeItemProvider(listener);
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(itemProvider);
    }

    @Override
    public int getViewType(Object o) {
        // Every item gets view type 0, the viewType in the provider's @ItemProviderTag.
        return 0;
    }
}
