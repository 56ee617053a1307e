/*
 * Lists blind-box theme groups in a RecyclerView through one BlindBoxGroupProvider row type, which
 * also holds the callback for taps on boxes inside each group.
 */
package app.nft.blindbox;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class BlindBoxGroupAdapter extends MultipleItemRvAdapter {
    public BlindBoxGroupProvider titleProvider;

    /**
     * The provider is assigned before finishInitialize(), where the library sets up its delegate
     * and calls registerItemProvider, so the field is already set when it is registered.
     */
    public BlindBoxGroupAdapter(@Nullable List<DiscoverViewMyBlindBoxSEntity> data, ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> clickCallback) {
        super(data);
        titleProvider = new BlindBoxGroupProvider(clickCallback);
        finishInitialize();
    }

    /**
     * Every item maps to view type 0, matching the provider's tag; items must be
     * DiscoverViewMyBlindBoxSEntity or the cast throws.
     */
    @Override
    public int getViewType(Object item) {
        DiscoverViewMyBlindBoxSEntity bean = (DiscoverViewMyBlindBoxSEntity) item;
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(titleProvider);
    }
}
