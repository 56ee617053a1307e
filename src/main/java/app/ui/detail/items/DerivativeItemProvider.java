/*
 * Binds one derivative product row: a rounded cover from the first image name, the title, a price
 * with mixed text sizes, an ownership label and the earnable income. Amounts arrive in hundredths
 * and are divided by 100 before formatting. Clicks on the description block go through a
 * DerivativeClickListener that passes the block view. Whole-row clicks call the callback with a
 * null view.
 */
package app.ui.detail.items;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTPageDerivativeByNftIdEntity;

import app.util.AppUtils;
import app.media.image.loader.ImageLoader;
import app.toolkit.base.ui.widget.dimen.DimenUtils;
import app.client.ui.adapter.ItemClickCallback;

/**
 * 商品的item
 */
@ItemProviderTag(viewType = 0, layout = R.layout.item_action_info)
public class DerivativeItemProvider extends BaseItemProvider {
    public ItemClickCallback<NFTPageDerivativeByNftIdEntity> itemClickListener;
    /**
     * Filled on the first bind, then shared with the typeface by every later row.
     */
    public AssetManager assetManager;
    public Typeface typeface;

    public DerivativeItemProvider(ItemClickCallback<NFTPageDerivativeByNftIdEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        final NFTPageDerivativeByNftIdEntity item = (NFTPageDerivativeByNftIdEntity) data;
        if (assetManager == null) {
            assetManager = BaseApplication.instance.getAssets();
            // The typeface is created once, so the font asset is not read again on each bind.
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }
        ImageView itemIcon = helper.getView(R.id.item_ivCommodityIcon);
        TextView itemTitle = helper.getView(R.id.item_ivCommodityTitle);
        TextView itemPrice = helper.getView(R.id.item_ivCommodityPrice);
        TextView itemDesc = helper.getView(R.id.item_ivCommodityDesc);
        LinearLayout llDescLayout = helper.getView(R.id.item_ivCommodityDescLayout);
        TextView itemAuthor = helper.getView(R.id.item_ivCommodityAuthor);
        // Only the first image is used. With a null or empty list, no load is started.
        if (item.getDerivativeImgList() != null && item.getDerivativeImgList().size() > 0) {
            //拼接nft图片路径
            String imgUrl = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), item.getDerivativeImgList().get(0));//0表示第一张图
            ImageLoader.loadBitmap(BaseApplication.instance, imgUrl).into(new BlurredImageTarget(this, itemIcon, itemIcon));

        }
        itemTitle.setText(item.getDerivativeName() == null ? "" : item.getDerivativeName());

        // A null price gives an empty string, and the span steps below are then skipped.
        String nowPrice = item.getDerivativePrice() == null ? "" : BaseApplication.instance.getString(R.string.action_find_income_price, item.getDerivativePrice() / 100f);
        SpannableString ssPrice = nowPrice.length() > 0 ? new SpannableString(nowPrice) : new SpannableString("");
        if (nowPrice.length() > 0) {
            // The first character is drawn at 12sp. After it, the text up to the first dot is
            // 21sp, and the dot and everything after it are 12sp. For six characters with the dot
            // at index 3, the spans cover 0–1, 1–3 and 3–6. Without a dot, characters 1 to the end
            // are 21sp.
            ssPrice.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(BaseApplication.instance, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (nowPrice.contains(".")) {
                int subLocation = nowPrice.indexOf(".");
                ssPrice.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(BaseApplication.instance, 21)), 1, subLocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssPrice.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(BaseApplication.instance, 12)), subLocation, nowPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssPrice.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(BaseApplication.instance, 21)), 1, nowPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The cached bold typeface is applied to the price only.
        itemPrice.setTypeface(typeface);
        itemPrice.setText(ssPrice);

        // The label depends on both flags. Author and owner together give the author and owner
        // labels joined by a list mark, plus the belong suffix. Author alone gives author plus the
        // suffix. Owner alone gives owner plus the suffix. Neither gives the oly string. A null
        // flag counts the same as false.
        itemAuthor.setText(item.getAuthor() != null ? (item.getAuthor() ? (item.getOwner() != null ? (item.getOwner() ? BaseApplication.instance.getString(R.string.action_find_income_author) + "、" + BaseApplication.instance.getString(R.string.action_find_income_ower) : BaseApplication.instance.getString(R.string.action_find_income_author)) : BaseApplication.instance.getString(R.string.action_find_income_author)) + BaseApplication.instance.getString(R.string.action_find_income_belong) : (item.getOwner() != null ? (item.getOwner() ? BaseApplication.instance.getString(R.string.action_find_income_ower) + BaseApplication.instance.getString(R.string.action_find_income_belong) : BaseApplication.instance.getString(R.string.action_find_income_oly)) : BaseApplication.instance.getString(R.string.action_find_income_oly))) : (item.getOwner() != null ? (item.getOwner() ? BaseApplication.instance.getString(R.string.action_find_income_ower) + BaseApplication.instance.getString(R.string.action_find_income_belong) : BaseApplication.instance.getString(R.string.action_find_income_oly)) : BaseApplication.instance.getString(R.string.action_find_income_oly)));

        // A null total amount leaves the description empty.
        itemDesc.setText(item.getTotalAmount() != null ? BaseApplication.instance.getString(R.string.action_find_income_earnable_price, item.getTotalAmount() / 100f) : "");
        // A new listener is set on every bind, so it carries this row's entity and position.
        llDescLayout.setOnClickListener(new DerivativeClickListener(this, item, position, llDescLayout));
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        final NFTPageDerivativeByNftIdEntity item = (NFTPageDerivativeByNftIdEntity) data;
        if (itemClickListener != null)
            itemClickListener.onItemClicked(item, R.id.item_ivCommodityRootLayout, position, null);
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        final NFTPageDerivativeByNftIdEntity item = (NFTPageDerivativeByNftIdEntity) data;
        return false;
    }

}
