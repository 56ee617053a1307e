/*
 * Sets up a one-type adapter. The constructor builds the single provider from the click callback
 * before finishInitialize, and every item reports the same view type, so that provider binds every
 * row.
 */
package app.client.core.adapter.nft;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTPageDerivativeByNftIdEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;
import app.ui.detail.items.DerivativeItemProvider;

/**
 * The derivatives of one NFT, one DerivativeItemProvider row each.
 */
public class DerivativesAdapter extends MultipleItemRvAdapter {
    public DerivativeItemProvider provider;

    public DerivativesAdapter(@Nullable List<NFTPageDerivativeByNftIdEntity> data,
                              ItemClickCallback<NFTPageDerivativeByNftIdEntity> listener) {
        super(data);
        provider = new DerivativeItemProvider(listener);
        finishInitialize();
    }

    @Override
    public int getViewType(Object o) {
        // Gives 0 for any item, null included, so no row can fall outside the one provider.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(provider);
    }
}
