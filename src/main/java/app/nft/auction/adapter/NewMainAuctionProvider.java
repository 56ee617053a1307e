/*
 * Binds one auction row: a rounded cover or first-frame icon, a minute-and-second countdown
 * against serverTime, a media-type icon beside the theme name, the serial number with name and
 * author, and the current bid or a no-bid label. The font and padding sizes are built on the first
 * bind and reused after that. When an auction has just ended, the bind posts event 10003 through
 * StringUtils.postEvent with the default EventBus. Clicks go to the ItemClickCallback with the
 * icon's view id.
 */
package app.nft.auction.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.SupFileTypeEnum;
import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;

import org.greenrobot.eventbus.EventBus;

import core.support.text.log.StringUtils;
import app.client.ui.adapter.ItemClickCallback;

/**
 * 拍卖
 */
@ItemProviderTag(
        layout = R.layout.item_v150_status_auction_time,
        viewType = 0)
public class NewMainAuctionProvider extends BaseItemProvider<NewMainAuctionEntity, BaseViewHolder> {

    public ItemClickCallback<NewMainAuctionEntity> clickListener;
    /**
     * Reference time in milliseconds, set by the adapter; while it is 0 or less the countdown
     * shows zero and no event is posted.
     */
    public long serverTime;
    public AssetManager assetManager;
    public Typeface digitalFont;
    public int sidePadding = 0;
    public int paddingUnit = 0;
    public int bottomPadding = 0;

    /**
     * Window in milliseconds after the end time during which a bind still posts the end event.
     */
    private static final int DEFAULT_TIME_COUNT_THRESHOLD = 2000;

    public NewMainAuctionProvider(ItemClickCallback<NewMainAuctionEntity> clickCallback) {
        clickListener = clickCallback;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, NewMainAuctionEntity entity, int position) {

        // Loaded once; a non-null assetManager marks that digitalFont is ready.
        if (assetManager == null) {
            assetManager = mContext.getAssets();
            digitalFont = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        // Worked numbers: paddingUnit is 2dp, bottomPadding 4dp and sidePadding 10dp, all
        // converted to pixels by AppUtils.dpToPx.
        if (paddingUnit == 0) {
            paddingUnit = AppUtils.dpToPx(BaseApplication.instance, 2);
            bottomPadding = paddingUnit * 2;
            sidePadding = paddingUnit * 5;
        }


        ImageView icon = viewHolder.getView(R.id.itemNftIcon);
        String iconUrl;
        // The image type, or type 0, uses the cover image; audio and video use their first frame;
        // any other type falls back to the cover. Every URL asks for a 250 by 250 fill resize.
        if (SupFileTypeEnum.IMAGE.getStatusCode() == entity.getSupFileType() || entity.getSupFileType() == 0) {
            iconUrl = String.format("https://obs.%s.nftmarket.example/%s?x-image-process=image/resize,m_fill,h_250,w_250",AppUtils.getEnvName(mContext),entity.getCoverImg());
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == entity.getSupFileType()
                || SupFileTypeEnum.VIDEO.getStatusCode() == entity.getSupFileType()) {
            iconUrl = String.format("https://obs.%s.nftmarket.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext),entity.getFirstFrame());
        } else {
            iconUrl = String.format("https://obs.%s.nftmarket.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext),entity.getCoverImg());
        }

        // The same icon view is passed twice to the target, which rounds the corners of the loaded
        // bitmap.
        StringUtils.loadImage(mContext, iconUrl)
                .into(new AuctionIconTarget(NewMainAuctionProvider.this, icon, icon));

        // Example: an end time 3,725,000 ms after serverTime gives m = 62 and s = 5, since minutes
        // are not wrapped at an hour.
        long timeRemain = serverTime > 0 ? entity.getEndTime() - serverTime : 0;
        // shown countdown never goes below zero; the event check below uses the raw value
        long shownRemain = timeRemain > 0 ? timeRemain : 0;
        long s = shownRemain % (1000 * 60) / 1000;
        long m = shownRemain / (1000 * 60);

        TextView itemTime = viewHolder.getView(R.id.itemNftTime);
        itemTime.setText(mContext.getString(R.string.nft_time_countdown, m, s));
        itemTime.setTypeface(digitalFont);

        // Posts only when serverTime is set and the end passed at most 2000 ms ago: -1500 posts,
        // -2500 does not, and exactly 0 also posts.
        if (timeRemain <= 0 && timeRemain >= -DEFAULT_TIME_COUNT_THRESHOLD && serverTime > 0) {
            StringUtils.postEvent(10003, EventBus.getDefault());
        }

        TextView itemNftThemeName = viewHolder.getView(R.id.itemNftThemeName);
        Drawable drawable;
        if (SupFileTypeEnum.VIDEO.getStatusCode() == entity.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_video);
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == entity.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_audio);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_pic);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        itemNftThemeName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // setFormattedText receives the "#serial#name" pattern and the author view id. The view it
        // returns is cast to TextView and gets the author, or the unknown-author string when the
        // author is null or empty.
        TextView itemNftCodeAndName = viewHolder.getView(R.id.itemNftCodeAndName);
        ((TextView) StringUtils.setFormattedText(
                "#%s#%s",
                new Object[]{entity.getSerialNum(), entity.getName()},
                itemNftCodeAndName,
                viewHolder,
                R.id.itemNftAuthor
        )).setText(!TextUtils.isEmpty(entity.getAuthor()) ? entity.getAuthor() : mContext.getString(R.string.unknown_author));

        TextView itemNftPrice = viewHolder.getView(R.id.itemNftPrice);
        long nowBid = entity.getNowBid();
        int left, bottom, top, right;
        // With no bid yet, the row shows a fixed label at 14dip with 4dp bottom padding. Otherwise
        // setPriceText formats the bid with sizes 12 and 21, and the bottom padding is 2dp.
        if (nowBid <= 0) {  // 未出价
            itemNftPrice.setText(R.string.no_price_now);
            itemNftPrice.setTypeface(digitalFont);
            itemNftPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            left = right = sidePadding;
            top = 0;
            bottom = bottomPadding;
        } else {
            AppUtils.setPriceText(
                    mContext,
                    itemNftPrice,
                    R.color.color_333333,
                    nowBid,
                    12, 21,
                    digitalFont
            );
            left = right = sidePadding;
            top = 0;
            bottom = paddingUnit;
        }
        // Padding is set on both paths because rows are recycled and the bottom value differs
        // between them.
        itemNftPrice.setPadding(left, top, right, bottom);
    }

    @Override
    public void onClick(BaseViewHolder helper, NewMainAuctionEntity data, int position) {
        // Forwards the row with the icon's id as the clicked view id; nothing happens when no
        // callback was given.
        if (clickListener != null) {
            clickListener.onItemClicked(data, R.id.itemNftIcon, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, NewMainAuctionEntity data, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

}
