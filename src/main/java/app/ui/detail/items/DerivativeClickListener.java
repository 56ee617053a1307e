/*
 * Holds one derivative row's entity, adapter position and description layout, and on click reports
 * them to the provider's item callback under the root layout id.
 */
package app.ui.detail.items;

import android.view.View;
import android.widget.LinearLayout;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTPageDerivativeByNftIdEntity;

public class DerivativeClickListener implements View.OnClickListener {
    public final DerivativeItemProvider provider;
    public final NFTPageDerivativeByNftIdEntity entity;
    public final int position;
    public final LinearLayout layout;

    public DerivativeClickListener(DerivativeItemProvider derivativeItemProvider, NFTPageDerivativeByNftIdEntity _item, int _position, LinearLayout llDescLayout) {
        provider = derivativeItemProvider;
        entity = _item;
        position = _position;
        layout = llDescLayout;
    }

    @Override
    public void onClick(View view) {
        // The provider's callback is read at click time, so this uses whatever listener the
        // provider holds at that moment.
        provider.itemClickListener.onItemClicked(entity, R.id.item_ivCommodityRootLayout, position, layout);
    }
}
