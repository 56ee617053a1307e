/*
 * Fills one item_nft_asset_list row from a theme entity, and forwards taps on that row to an
 * optional callback. The title shows the theme name, or an empty string when the name is null or
 * empty. The count is passed as a string into the nfts_item_length format. NftThemeListAdapter
 * builds one instance with its callback and registers it as the only view type 0 provider.
 */
package app.nft.theme.list;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0, layout = R.layout.item_nft_asset_list)
public class NftThemeItemProvider extends BaseItemProvider {
    public ItemClickCallback<NFTsThemeEntity> listener;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        NFTsThemeEntity themeEntity = (NFTsThemeEntity) data;
        ((TextView) helper.getView(R.id.itemNFTsTitle)).setText(!TextUtils.isEmpty(themeEntity.getThemeName()) ? themeEntity.getThemeName() : "");
        ((TextView) helper.getView(R.id.itemNFTsLength)).setText(mContext.getString(R.string.nfts_item_length, String.valueOf(themeEntity.getCountNum())));
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        NFTsThemeEntity themeEntity = (NFTsThemeEntity) data;
        if (listener != null) {
            // The row layout id is reported as the clicked view id, with a null final argument.
            // With no listener set, the tap is silently dropped.
            listener.onItemClicked(themeEntity, R.id.item_tvNFTsLayout, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        NFTsThemeEntity themeEntity = (NFTsThemeEntity) data;
        // The cast result is unused, and returning false leaves long presses unconsumed.
        return false;
    }

    public NftThemeItemProvider(ItemClickCallback<NFTsThemeEntity> listener) {
        this.listener = listener;
    }
}
