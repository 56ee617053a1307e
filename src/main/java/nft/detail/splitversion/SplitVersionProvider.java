/*
 * Binds one split version into a row: a status badge, fragment number, selling price in a bundled
 * font, asset name, serial number and owner. The font is loaded on the first bind and kept in
 * fields for all later rows. Empty text fields show a shared placeholder string. Taps go to the
 * callback given by the adapter.
 */
package nft.detail.splitversion;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSplitVersionSubEntity;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(layout = R.layout.item_v170_nft_detail_split_version, viewType = 0)
public class SplitVersionProvider extends BaseItemProvider<NFTSplitVersionSubEntity, BaseViewHolder> {

    /**
     * Both fields stay null until the first convert call. assetManager doubles as the flag that
     * the typeface has been loaded.
     */
    public AssetManager assetManager;
    public Typeface typeface;

    public ItemClickCallback<NFTSplitVersionSubEntity> listener;
    public SplitVersionProvider(ItemClickCallback<NFTSplitVersionSubEntity> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, NFTSplitVersionSubEntity nftSplitVersionSubEntity, int position) {

        // Load the price font once and reuse it for every row
        if (null == assetManager) {
            // Runs only once per provider. Every later bind reuses the same Typeface object
            // instead of reading the asset again.
            assetManager = BaseApplication.instance.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        // TO_BE_AUCTIONED and AUCTIONING share status text 0 on an orange badge, SHOWING gets text
        // 1 and DESTROYED gets text 3. Any other value, null included, gets text 2; both of these
        // last cases use the grey badge.
        final TextView statusView = holder.getView(R.id.itemNFTSplitStatus);
        final String status = nftSplitVersionSubEntity.getStatus();
        if (ProductStatusEnum.TO_BE_AUCTIONED.getName().equals(status)
                || ProductStatusEnum.AUCTIONING.getName().equals(status)) {
            statusView.setText(R.string.item_nft_split_status_0);
            statusView.setBackgroundResource(R.drawable.bg_round_6_0_6_0_color_ff7935);
        } else if (ProductStatusEnum.SHOWING.getName().equals(status)) {
            statusView.setText(R.string.item_nft_split_status_1);
            statusView.setBackgroundResource(R.drawable.bg_round_6_0_6_0_color_567fff);
        } else if (ProductStatusEnum.DESTROYED.getName().equals(status)) {
            statusView.setText(R.string.item_nft_split_status_3);
            statusView.setBackgroundResource(R.drawable.bg_round_6_0_6_0_color_a1a1a1);
        } else {
            statusView.setText(R.string.item_nft_split_status_2);
            statusView.setBackgroundResource(R.drawable.bg_round_6_0_6_0_color_a1a1a1);
        }
        ((TextView) holder.getView(R.id.itemNFTSplitVersionName))
                .setText((!TextUtils.isEmpty(nftSplitVersionSubEntity.getFragmentNumber()))
                ? nftSplitVersionSubEntity.getFragmentNumber()
                        : BaseApplication.instance.getString(R.string.item_nft_split_name_holder));

        // Only a price above zero is formatted, after division by 100.0, so 9900 shows as 99.00. A
        // zero or negative price shows the price placeholder instead.
        final TextView priceView = holder.getView(R.id.itemNFTSplitPrice);
        if (nftSplitVersionSubEntity.getSellingPrice() > 0) {
            priceView.setText(BaseApplication.instance.getString(
                    R.string.item_nft_split_price
                    , nftSplitVersionSubEntity.getSellingPrice() / 100.0));
        } else {
            priceView.setText(R.string.item_nft_split_price_holder);
        }
        // The typeface is set on every bind, so recycled rows always carry it. The theme, serial
        // number and owner fields below, like the fragment number above, fall back to
        // item_nft_split_name_holder when their value is null or empty.
        priceView.setTypeface(typeface);
        ((TextView) holder.getView(R.id.itemNFTSplitThemeValue))
                .setText((!TextUtils.isEmpty(nftSplitVersionSubEntity.getAssetName()))
                        ? nftSplitVersionSubEntity.getAssetName()
                        : BaseApplication.instance.getString(R.string.item_nft_split_name_holder));
        ((TextView) holder.getView(R.id.itemNFTSplitIdValue))
                .setText((!TextUtils.isEmpty(nftSplitVersionSubEntity.getSerialNum()))
                        ? nftSplitVersionSubEntity.getSerialNum()
                        : BaseApplication.instance.getString(R.string.item_nft_split_name_holder));
        ((TextView) holder.getView(R.id.itemNFTSplitOwnerValue))
                .setText((!TextUtils.isEmpty(nftSplitVersionSubEntity.getOwner()))
                        ? nftSplitVersionSubEntity.getOwner()
                        : BaseApplication.instance.getString(R.string.item_nft_split_name_holder));
    }

    /**
     * Sends the itemNftIcon id, the position and a null extra for any tap on the row. Nothing
     * happens when the callback is null.
     */
    @Override
    public void onClick(BaseViewHolder helper, NFTSplitVersionSubEntity data, int position) {
        if (null != listener) {
            listener.onItemClicked(
                    data
                    , R.id.itemNftIcon
                    , position
                    , null);
        }
    }

    /**
     * Long presses are left unconsumed.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, NFTSplitVersionSubEntity data, int position) {
        return false;
    }
}
