/*
 * Forwards a click from nested box content to the listener field of a MyBlindBoxTitleProvider,
 * reading that field at click time so the current callback is used.
 */
package app.nft.blindbox;

import android.view.View;

import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;

import app.client.ui.adapter.ItemClickCallback;

public class GroupContentListener implements ItemClickCallback {
    public final MyBlindBoxTitleProvider contentProvider;

    public GroupContentListener(MyBlindBoxTitleProvider titleProvider) {
        this.contentProvider = titleProvider;
    }

    @Override
    public void onItemClicked(Object bean, int resourceId, int position, View view) {
        // The callback receives Object, which must be a MyDiscoverViewMyBlindBoxSEntity or the
        // cast throws.
        MyDiscoverViewMyBlindBoxSEntity entity = (MyDiscoverViewMyBlindBoxSEntity) bean;
        contentProvider.listener.onItemClicked(entity, resourceId, position, view);
    }
}
