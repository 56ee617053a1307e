/*
 * Bridges the inner WaitBlindBoxAdapter back to BlindBoxGroupProvider: each box tap is cast to its
 * pair entity and handed on, with the same id, position and view, to the provider's listener as it
 * stands at click time.
 */
package app.nft.blindbox;

import android.view.View;

import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;

import app.client.ui.adapter.ItemClickCallback;

public class GroupItemListener implements ItemClickCallback {
    public final BlindBoxGroupProvider groupProvider;

    public GroupItemListener(BlindBoxGroupProvider groupProvider) {
        this.groupProvider = groupProvider;
    }

    @Override
    public void onItemClicked(Object bean, int resourceId, int position, View sender) {
        MyDiscoverViewMyBlindBoxSEntity data = (MyDiscoverViewMyBlindBoxSEntity) bean;
        groupProvider.listener.onItemClicked(data, resourceId, position, sender);
    }
}
