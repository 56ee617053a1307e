/*
 * Forwards a tap on the right box image of a two-box row to the item click callback. The callback
 * is looked up on the provider when the tap happens, so a replaced callback is honoured and a null
 * one ignores the tap.
 */
package app.nft.blindbox;

import android.view.View;
import android.widget.ImageView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;

import app.client.ui.adapter.ItemClickCallback;

public class MyBlindBoxRightClickListener implements View.OnClickListener {
    public final MyBlindBoxWaitProvider provider;
    public final MyDiscoverViewMyBlindBoxSEntity entity;
    public final int position;
    public final ImageView imageView;

    public MyBlindBoxRightClickListener(MyBlindBoxWaitProvider provider,
                                     MyDiscoverViewMyBlindBoxSEntity entity,
                                     int position,
                                     ImageView imageView) {
        this.provider = provider;
        this.entity = entity;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> listener = MyBlindBoxRightClickListener.this.provider.clickListener;
        if (listener != null) {
            // The right image's view id tells the shared callback which half of the pair was
            // tapped. The entity passed is the whole pair.
            listener.onItemClicked(entity, R.id.blindBoxRight, position, imageView);
        }
    }
}
