/*
 * Handles row clicks from the synthesis progress list by casting the item to
 * NFTSynthesizeProgressSubEntity; an item of another type throws ClassCastException.
 */
package app.auction.nft.dialog;

import android.view.View;

import app.client.ui.adapter.ItemClickCallback;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSynthesizeProgressSubEntity;

public class NftSynthesizeItemListener implements ItemClickCallback {
    public NftSynthesizeItemListener(NftSynthesizeProgressDialog dialog) {
    
    }
    
    @Override
    public void onItemClicked(Object item, int position, int state, View view) {
        NFTSynthesizeProgressSubEntity subEntity = ((NFTSynthesizeProgressSubEntity) item);
    
    }
}
