/*
 * Opens the NFT list for a theme when a theme entry is tapped on the NFT activity. The theme
 * entity is passed as a serializable extra under "bean", with request code 10021. Taps pass
 * through a ClickGuard created lazily on the activity, and taps it rejects are ignored.
 */
package app.nft.list.callbacks;

import android.os.Bundle;
import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTActivity;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;

import app.client.ui.adapter.ItemClickCallback;
import app.click.ClickGuard;

public class NFTItemClickListener implements ItemClickCallback {
    public final NFTActivity activity;

    public NFTItemClickListener(NFTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Object item, int id, int position, View sender) {
        NFTsThemeEntity entity = (NFTsThemeEntity) item;
        if (activity.stateHolder == null) {
            activity.stateHolder = new ClickGuard();
        }
        if (activity.stateHolder.allowClick()) {
            // Only the theme layout id reacts; any other id does nothing.
            switch (id) {
                case R.id.item_tvNFTsLayout: {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", entity);
                    activity.navigate(bundle, NFTListActivity.class, 10021);
                }
                break;
            }
        }
    }
}
