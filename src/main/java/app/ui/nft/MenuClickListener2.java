/*
 * Click handler for the menu icon of a show row; it passes the row's data and position to the
 * provider's callback, tagged with the menu view id.
 */
package app.ui.nft;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;

public class MenuClickListener2 implements View.OnClickListener {

    public final NFTAssetListEntity data;
    public final int                position;
    public final ShowItemProvider   provider;

    public MenuClickListener2 ( ShowItemProvider provider, NFTAssetListEntity data, int position ) {
        this.provider = provider;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick ( View v ) {
        // The provider's listener is read at click time, so a listener set after binding is still
        // used, and a null listener is ignored.
        if ( provider.listener != null ) {
            provider.listener.onItemClicked ( data, R.id.itemNftMenu, position, null );
        }
    }
}
