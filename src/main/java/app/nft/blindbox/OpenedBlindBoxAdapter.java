/*
 * Lists opened blind boxes, each a BlindBoxEntity, through a single OpenedBlindBoxProvider that
 * reports taps to the given callback.
 */
package app.nft.blindbox;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class OpenedBlindBoxAdapter extends MultipleItemRvAdapter {
    public OpenedBlindBoxProvider openedProvider;

    /**
     * finishInitialize() comes last because registerItemProvider registers openedProvider.
     */
    public OpenedBlindBoxAdapter(@Nullable List<BlindBoxEntity> data, ItemClickCallback<BlindBoxEntity> clickCallback) {
        super(data);
        openedProvider = new OpenedBlindBoxProvider(clickCallback);
        finishInitialize();
    }

    /**
     * There is one view type, 0, for every item; items must be BlindBoxEntity.
     */
    @Override
    public int getViewType(Object item) {
        BlindBoxEntity bean = (BlindBoxEntity) item;
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(openedProvider);
    }
}
