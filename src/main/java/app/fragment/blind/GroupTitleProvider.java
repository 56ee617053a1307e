package app.fragment.blind;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindDoingFragment;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;

import app.client.ui.adapter.ItemClickCallback;

/**
 * Box taps of the unopened list. Each row holds two boxes; the tapped half (R.id.blindBoxLeft or
 * R.id.blindBoxRight) is sent to be opened. The fragment's click guard drops repeated taps.
 */
public class GroupTitleProvider implements ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> {

    public final NFTMyBlindDoingFragment fragment;

    public GroupTitleProvider(NFTMyBlindDoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(MyDiscoverViewMyBlindBoxSEntity data, int layoutId, int position, View view) {
        if (data == null) {
            return;
        }
        DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO box;
        if (layoutId == R.id.blindBoxLeft) {
            box = data.getLeft();
        } else if (layoutId == R.id.blindBoxRight) {
            box = data.getRight();
        } else {
            return;
        }
        if (box != null && fragment.helper.canClick()) {
            NFTMyBlindDoingFragment.requestBlindBoxOpen(fragment, box);
        }
    }
}
