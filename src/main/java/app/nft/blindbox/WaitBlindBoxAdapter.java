/*
 * Backs the nested list inside each theme group and shows left/right box pairs through one
 * WaitBlindBoxProvider, which BlindBoxGroupProvider supplies with a GroupItemListener as its
 * callback.
 */
package app.nft.blindbox;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class WaitBlindBoxAdapter extends MultipleItemRvAdapter {

    public WaitBlindBoxProvider waitProvider;

    /**
     * waitProvider is created before finishInitialize(), so registerItemProvider registers a field
     * that is already set.
     */
    public WaitBlindBoxAdapter(@Nullable List<MyDiscoverViewMyBlindBoxSEntity> data, ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> clickCallback) {
        super(data);
        waitProvider = new WaitBlindBoxProvider(clickCallback);
        finishInitialize();
    }

    /**
     * Every pair uses view type 0; items must be MyDiscoverViewMyBlindBoxSEntity.
     */
    @Override
    public int getViewType(Object item) {
        MyDiscoverViewMyBlindBoxSEntity bean = (MyDiscoverViewMyBlindBoxSEntity) item;
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(waitProvider);
    }
}
