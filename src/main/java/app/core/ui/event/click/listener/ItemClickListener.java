package app.core.ui.event.click.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindWaitFragment;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;

import app.click.ClickGuard;
import app.client.ui.adapter.ItemClickCallback;

/**
 * Box taps of the waiting blind-box list. Each row holds two boxes; the tapped half
 * (R.id.blindBoxLeft or R.id.blindBoxRight) opens its auction detail page. The result comes back
 * under request code 10021, on which the fragment reloads. Repeated taps are dropped.
 */
public class ItemClickListener implements ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> {

    public final NFTMyBlindWaitFragment fragment;

    public final ClickGuard guard = new ClickGuard();

    public ItemClickListener(NFTMyBlindWaitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(MyDiscoverViewMyBlindBoxSEntity data, int layoutId, int position, View view) {
        if (data == null) return;
        DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO box;
        if (layoutId == R.id.blindBoxLeft) {
            box = data.getLeft();
        } else if (layoutId == R.id.blindBoxRight) {
            box = data.getRight();
        } else {
            return;
        }
        if (box == null || TextUtils.isEmpty(box.getAuctionNo()) || !guard.canClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("id", box.getAuctionNo());
        bundle.putString("auction_detail_activity_type", NFTMyBlindWaitFragment.class.getSimpleName());
        fragment.openActivity(bundle, AuctionDetailNewActivity.class, 10021);
    }
}
