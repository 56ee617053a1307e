package app.fragment.blind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindOpenedFragment;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxEntity;

import app.client.ui.adapter.ItemClickCallback;

/**
 * Row taps of the opened-box list: opens the detail page of the NFT that came out of the box. The
 * result comes back under request code 10021, which the fragment handles by reloading.
 */
public class OpenedItemProvider implements ItemClickCallback<BlindBoxEntity> {

    public final NFTMyBlindOpenedFragment fragment;

    public OpenedItemProvider(NFTMyBlindOpenedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(BlindBoxEntity data, int layoutId, int position, View view) {
        if (data == null || TextUtils.isEmpty(data.getAuctionNo()) || !fragment.helper.canClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getAuctionNo());
        bundle.putString("auction_detail_activity_type", NFTMyBlindOpenedFragment.class.getSimpleName());
        fragment.openActivity(bundle, AuctionDetailNewActivity.class, 10021);
    }
}
