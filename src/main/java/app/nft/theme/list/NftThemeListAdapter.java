/*
 * Recycler adapter over theme entities with a single row type: every entity maps to view type 0,
 * which the one NftThemeItemProvider built from the caller's callback renders.
 */
package app.nft.theme.list;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class NftThemeListAdapter extends MultipleItemRvAdapter {
    public NftThemeItemProvider itemProvider;

    public NftThemeListAdapter(@Nullable List<NFTsThemeEntity> data, ItemClickCallback<NFTsThemeEntity> listener) {
        super(data);
        // Must be assigned before finishInitialize, because the registration in
        // registerItemProvider reads this field.
        itemProvider = new NftThemeItemProvider(listener);
        finishInitialize();
    }

    @Override
    public int getViewType(Object entity) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(itemProvider);
    }
}
