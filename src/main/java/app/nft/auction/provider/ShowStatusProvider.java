/*
 * Binds rows of viewType 2, which NftAuctionAdapter gives to any item that is neither auctioning
 * nor waiting to be auctioned. Each convert call loads a resized cover into a ShowCoverTarget,
 * picks a preview icon by file type, fills serial number, name and author, and shows the latest
 * bid or a no-bid text. The typeface and paddings are computed on the first bind and kept for
 * later binds. Taps go to the shared ItemClickCallback.
 */
package app.nft.auction.provider;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.SupFileTypeEnum;
import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;

import app.util.AppUtils;
import core.support.text.log.StringUtils;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 2, layout = R.layout.item_v150_status_show)
public class ShowStatusProvider extends BaseItemProvider<NFTPageAuctionEntity, BaseViewHolder> {

    /**
     * NftAuctionAdapter gives this provider the same callback as the other two; a null callback
     * makes taps do nothing.
     */
    public ItemClickCallback<NFTPageAuctionEntity> clickListener;

    public ShowStatusProvider(ItemClickCallback<NFTPageAuctionEntity> clickListener) {
        this.clickListener = clickListener;
    }

    public AssetManager assetManager;
    public Typeface typeface;

    @Override
    public void convert(BaseViewHolder helper, NFTPageAuctionEntity item, int position) {
        // The bold typeface is read from assets once; a non-null assetManager means it is already
        // loaded.
        if (assetManager == null) {
            assetManager = mContext.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        // Paddings derive from a 2 dp base: bottom is twice it and sides five times it, so a 6 px
        // base gives 12 px and 30 px. A base of 0 would be recomputed on each bind.
        if (smallPadding == 0) {
            smallPadding = AppUtils.dpToPx(BaseApplication.instance, 2f);
            bottomPadding = smallPadding * 2;
            sidePadding = smallPadding * 5;
        }
        //NFT资源
        ImageView iconView = helper.getView(R.id.itemNftIcon);
        String resourceId;
        // Image items and file type 0 use the cover image, audio and video use their first frame,
        // and other types fall back to the cover image.
        if (SupFileTypeEnum.IMAGE.getStatusCode() == item.getSupFileType() || item.getSupFileType() == 0) {
            resourceId = item.getCoverImg();
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == item.getSupFileType()
                || SupFileTypeEnum.VIDEO.getStatusCode() == item.getSupFileType()) {
            resourceId = item.getFirstFrame();
        } else {
            resourceId = item.getCoverImg();
        }
        // The resource id goes into an object-storage path for the current environment name,
        // asking for a 250 by 250 fill-resize.
        String coverUrl = String.format("https://obs.%s.media-host.example/%s?x-image-process=image/resize,m_fill,h_250,w_250",
                AppUtils.getEnvName(mContext), resourceId);
        StringUtils.loadBitmap(mContext, coverUrl).into(new ShowCoverTarget(this, iconView,iconView));

        //首创名称
        TextView themeNameView = helper.getView(R.id.itemNftThemeName);
        Drawable icPlayNftPreview;
        // Video and audio get their own play icons; all other types get the picture icon, drawn
        // left of the theme name.
        if (SupFileTypeEnum.VIDEO.getStatusCode() == item.getSupFileType()) {
            icPlayNftPreview = mContext.getResources().getDrawable(R.drawable.nft_preview_play_video);
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == item.getSupFileType()) {
            icPlayNftPreview = mContext.getResources().getDrawable(R.drawable.nft_preview_play_audio);
        } else {
            icPlayNftPreview = mContext.getResources().getDrawable(R.drawable.nft_preview_play_pic);
        }
        icPlayNftPreview.setBounds(0, 0, icPlayNftPreview.getMinimumWidth(),
                icPlayNftPreview.getMinimumHeight());
        themeNameView.setCompoundDrawablesWithIntrinsicBounds(icPlayNftPreview, null, null, null);

        //枚号&主题
        TextView codeIntroView = helper.getView(R.id.itemNftCodeAndName);
        ((TextView) StringUtils.formatTextAndGetView("#%s#%s", new Object[]{item.getSerialNum(), item.getName()},
                codeIntroView, helper, R.id.itemNftAuthor))
                .setText(!TextUtils.isEmpty(item.getAuthor())
                        ? item.getAuthor() : mContext.getString(R.string.unknown_author));

        //最新竞价
        long nowBid = item.getNowBid();

        TextView priceView = helper.getView(R.id.itemNftPrice);
        // A zero or negative bid shows the no-price text at 14 dip with the taller bottom padding;
        // a positive bid is drawn by AppUtils.setPriceText with the shorter one.
        if (nowBid <= 0) {
            priceView.setText(R.string.no_price_now);
            priceView.setTypeface(typeface);
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            priceView.setPadding(sidePadding, 0, sidePadding, bottomPadding);
        } else {
            AppUtils.setPriceText(mContext, priceView, R.color.color_333333, nowBid, 12, 21, typeface);
            priceView.setPadding(sidePadding, 0, sidePadding, smallPadding);
        }
    }

    /**
     * These stay 0 until the first convert; that 0 triggers the padding setup.
     */
    public int sidePadding = 0;
    public int smallPadding = 0;
    public int bottomPadding = 0;

    @Override
    public boolean onLongClick(BaseViewHolder helper, NFTPageAuctionEntity item, int position) {
        return false;
    }

    @Override
    public void onClick(BaseViewHolder helper, NFTPageAuctionEntity item, int position) {
        if (clickListener != null) {
            // The icon's view id and a null extra are reported regardless of which part of the row
            // was tapped.
            clickListener.onItemClicked(item, R.id.itemNftIcon, position, null);
        }
    }
}
