/*
 * Shows a list of left/right blind-box pairs through one MyBlindBoxWaitProvider row type that
 * holds the click callback.
 */
package app.nft.blindbox;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class MyBlindBoxAdapter extends MultipleItemRvAdapter {

    public MyBlindBoxWaitProvider contentProvider;

    /**
     * The provider is created before finishInitialize(), so registerItemProvider finds the field
     * set.
     */
    public MyBlindBoxAdapter(@Nullable List<MyDiscoverViewMyBlindBoxSEntity> data, ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> clickCallback) {
        super(data);
        contentProvider = new MyBlindBoxWaitProvider(clickCallback);
        finishInitialize();
    }

    /**
     * All items map to view type 0 and must be MyDiscoverViewMyBlindBoxSEntity.
     */
    @Override
    public int getViewType(Object item) {
        MyDiscoverViewMyBlindBoxSEntity bean = (MyDiscoverViewMyBlindBoxSEntity) item;
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(contentProvider);
    }
}
