/*
 * Handles a tap on the right box of a pair row and reports it to the WaitBlindBoxProvider's
 * callback.
 */
package app.nft.blindbox;

import android.view.View;
import android.widget.ImageView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;

/**
 * 右侧盲盒点击事件
 */
public class RightBlindBoxClickListener implements View.OnClickListener {
    public final WaitBlindBoxProvider provider;
    public final MyDiscoverViewMyBlindBoxSEntity item;
    public final int position;
    public final ImageView imageView;

    public RightBlindBoxClickListener(WaitBlindBoxProvider provider, MyDiscoverViewMyBlindBoxSEntity item, int position, ImageView imageView) {
        this.provider = provider;
        this.item = item;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The tap is ignored when there is no callback or the right slot is empty, as in the last
        // row of an odd-sized group.
        if (provider.listener != null && item.getRight() != null) {
            // R.id.blindBoxRight tells the receiver which side of the pair was tapped; position is
            // the row's, not the box's.
            provider.listener.onItemClicked(item, R.id.blindBoxRight, position, imageView);
        }
    }
}
