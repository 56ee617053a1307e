/*
 * Binds one synthesis progress entry into its row and forwards taps to the callback given by the
 * adapter. convert sets the status badge, the formatted price and four text fields, showing a
 * placeholder string for any null or empty value. It draws the price in a bold asset font that is
 * loaded once per provider instance and reused for every row.
 */
package app.nft.synthesize.ui;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSynthesizeProgressSubEntity;

import app.client.ui.adapter.ItemClickCallback;

/**
 * 合成进度
 */
@ItemProviderTag(viewType = 0, layout = R.layout.item_v170_nft_detail_synthesize)
public class NftSynthesizeItemProvider extends BaseItemProvider {

    public ItemClickCallback<NFTSynthesizeProgressSubEntity> listener;

    @Override
    public boolean onLongClick(BaseViewHolder baseViewHolder, Object data, int position) {
        // Returns false, so long presses are not consumed.
        NFTSynthesizeProgressSubEntity subEntity = (NFTSynthesizeProgressSubEntity) data;

        return false;
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, Object data, int position) {
        NFTSynthesizeProgressSubEntity subEntity = (NFTSynthesizeProgressSubEntity) data;
        // Passes the entity with R.id.itemNftIcon as the view id, its position and null as the
        // last argument; a null listener ignores taps.
        if (listener != null)
            listener.onItemClicked(subEntity, R.id.itemNftIcon, position, null);
    }


    public Typeface typeface;
    public AssetManager assetManager;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int position) {
        NFTSynthesizeProgressSubEntity subEntity = (NFTSynthesizeProgressSubEntity) o;

        // assetManager doubles as the loaded flag: the first convert loads din_bold.ttf from
        // assets, and later rows reuse that Typeface.
        if (assetManager == null) {
            assetManager = BaseApplication.instance.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        TextView tvStatus = baseViewHolder.getView(R.id.itemNFTSplitStatus);
        // Only the exact string "1" shows the done text and badge; any other value, including
        // null, shows the undone ones.
        if("1".equals(subEntity.getStatus())){
            tvStatus.setText(R.string.item_nft_synthesize_status_done);
            tvStatus.setBackgroundResource(R.drawable.bg_round_6_0_6_0_color_567fff);
        }else{
            tvStatus.setText(R.string.item_nft_synthesize_status_undo);
            tvStatus.setBackgroundResource(R.drawable.bg_round_6_0_6_0_color_a1a1a1);
        }

        // Each of these text fields falls back to item_nft_split_name_holder when its value is
        // null or empty.
        baseViewHolder.<TextView>getView(R.id.itemNFTSplitVersionName)
                .setText(
                        TextUtils.isEmpty(subEntity.getSourceNumber()) ? BaseApplication.instance.getString(R.string.item_nft_split_name_holder) : subEntity.getSourceNumber()
                );
        TextView tvPrice = baseViewHolder.getView(R.id.itemNFTSplitPrice);
        // The price is divided by 100.0 before formatting, e.g. 1250 becomes 12.5; zero or a
        // negative price shows the placeholder text.
        if (subEntity.getSellingPrice() > 0) {
            tvPrice.setText(BaseApplication.instance.getString(R.string.item_nft_split_price, subEntity.getSellingPrice() / 100.0d));
        } else {
            tvPrice.setText(R.string.item_nft_split_price_holder);
        }

        tvPrice.setTypeface(typeface);
        baseViewHolder.<TextView>getView(R.id.itemNFTSplitThemeValue)
                .setText(
                        TextUtils.isEmpty(subEntity.getAssetName()) ? BaseApplication.instance.getString(R.string.item_nft_split_name_holder) : subEntity.getAssetName()
                );
        baseViewHolder.<TextView>getView(R.id.itemNFTSplitIdValue)
                .setText(
                        TextUtils.isEmpty(subEntity.getSerialNum()) ? BaseApplication.instance.getString(R.string.item_nft_split_name_holder) : subEntity.getSerialNum()
                );
        baseViewHolder.<TextView>getView(R.id.itemNFTSplitOwnerValue)
                .setText(
                        TextUtils.isEmpty(subEntity.getOwner()) ? BaseApplication.instance.getString(R.string.item_nft_split_name_holder) : subEntity.getOwner()
                );
    }

    public NftSynthesizeItemProvider(ItemClickCallback<NFTSynthesizeProgressSubEntity> listener) {
        this.listener = listener;
    }
}
