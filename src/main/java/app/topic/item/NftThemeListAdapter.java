/*
 * Recycler adapter for NFT theme banners. Every entity gets view type 0 and is bound by a single
 * NftThemeItemProvider, which keeps the computed banner size across rows.
 */
package app.topic.item;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class NftThemeListAdapter extends MultipleItemRvAdapter {

    public NftThemeItemProvider itemProvider;

    public NftThemeListAdapter(
            @Nullable List<NFTThemeEntity> data, ItemClickCallback<NFTThemeEntity> listener) {
        super(data);
        // There is one provider instance per adapter, so its cached banner height is computed once
        // for this list.
        itemProvider = new NftThemeItemProvider(listener);
        finishInitialize();
    }

    @Override
    public int getViewType(Object nftThemeEntity) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(itemProvider);
    }
}
