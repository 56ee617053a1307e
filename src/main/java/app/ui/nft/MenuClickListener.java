/*
 * Handles taps on the menu icon of a row bound by OneLineAuctionProvider. It reports the captured
 * entity and bind-time position with the menu id, and does nothing while the provider's callback
 * is null.
 */
package app.ui.nft;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;

public class MenuClickListener implements View.OnClickListener {

    public final NFTAssetListEntity entity;
    public final int position;
    public final OneLineAuctionProvider provider;

    @Override
    public void onClick(View view) {
        if(provider.listener!=null){
            provider.listener.onItemClicked(entity, R.id.itemNftMenu, position, null);
        }
    }

    public MenuClickListener(OneLineAuctionProvider provider,NFTAssetListEntity entity,int position){
        this.provider = provider;
        this.entity = entity;
        this.position = position;
    }
}
