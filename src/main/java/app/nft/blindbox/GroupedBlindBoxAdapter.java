/*
 * Lists blind-box groups through a single MyBlindBoxTitleProvider row type, passing it the
 * callback for taps on the boxes it shows.
 */
package app.nft.blindbox;

import androidx.annotation.Nullable;

import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

/**
 * 盲盒分组
 */
public class GroupedBlindBoxAdapter extends MultipleItemRvAdapter {

    public MyBlindBoxTitleProvider contentProvider;

    /**
     * contentProvider has to be set before finishInitialize(), because registerItemProvider
     * registers that field.
     */
    public GroupedBlindBoxAdapter(@Nullable List<DiscoverViewMyBlindBoxSEntity> data, ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> clickCallback) {
        super(data);
        contentProvider = new MyBlindBoxTitleProvider(clickCallback);
        finishInitialize();
    }

    /**
     * Every item uses view type 0; an item that is not a DiscoverViewMyBlindBoxSEntity makes the
     * cast throw.
     */
    @Override
    public int getViewType(Object item) {
        DiscoverViewMyBlindBoxSEntity bean = (DiscoverViewMyBlindBoxSEntity) item;
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(contentProvider);
    }
}
