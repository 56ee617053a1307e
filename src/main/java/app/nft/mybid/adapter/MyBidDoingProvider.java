/*
 * Binds one in-progress bid row: a rounded cover or first-frame icon, a session status badge, a
 * media-type icon, a minute-and-second countdown against serverTime, a styled serial and name, the
 * author, the current price, and the user's own bid with a status that compares the two. The font
 * is loaded on the first bind only. An auction that has just ended makes the bind post event 10002
 * through StringUtils.postEvent with the default EventBus. Clicks go to the ItemClickCallback with
 * the icon's id.
 */
package app.nft.mybid.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.SupFileTypeEnum;
import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;

import org.greenrobot.eventbus.EventBus;

import core.support.text.log.StringUtils;
import app.client.ui.adapter.ItemClickCallback;
import app.widget.span.StyledTextSpan;

/**
 * 竞拍中
 */
@ItemProviderTag(
        layout = R.layout.item_nft_my_bid_doing,
        viewType = 0)
public class MyBidDoingProvider extends BaseItemProvider<MyBidRecordEntity, BaseViewHolder> {
    public ItemClickCallback<MyBidRecordEntity> clickListener;
    /**
     * Milliseconds set by the adapter; a value of 0 or less shows a zero countdown and stops the
     * end event.
     */
    public long serverTime;
    public Typeface digitalFont;
    public AssetManager assetManager;

    public MyBidDoingProvider(ItemClickCallback<MyBidRecordEntity> clickCallback) {
        clickListener = clickCallback;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, MyBidRecordEntity entity, int position) {
        // A non-null assetManager marks that digitalFont has been created.
        if (assetManager == null) {
            assetManager = BaseApplication.instance.getAssets();
            digitalFont = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }
        // 图片
        ImageView icon = viewHolder.getView(R.id.itemNFTMyBidIcon);
        String iconUrl;
        // The image type or type 0 loads the cover, audio and video load the first frame, and
        // anything else loads the cover; each URL asks for a 250 by 250 fill resize.
        if (SupFileTypeEnum.IMAGE.getStatusCode() == entity.getSupFileType() || entity.getSupFileType() == 0) {
            iconUrl = String.format("https://obs.%s.nftmarket.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(BaseApplication.instance),entity.getCoverImg());
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == entity.getSupFileType()
                || SupFileTypeEnum.VIDEO.getStatusCode() == entity.getSupFileType()) {
            iconUrl = String.format("https://obs.%s.nftmarket.example/%s?x-image-process=image/resize,m_fill,h_250,w_250",AppUtils.getEnvName(BaseApplication.instance),entity.getFirstFrame());
        } else {
            iconUrl = String.format("https://obs.%s.nftmarket.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(BaseApplication.instance),entity.getCoverImg());
        }
        StringUtils.loadAppImage(BaseApplication.instance, iconUrl)
                .into(new MyBidDoingIconTarget(MyBidDoingProvider.this, icon, icon));
        // 状态
        TextView status = viewHolder.getView(R.id.itemNftStatus);
        // Status "-1" gets the destroyed label, "0" and "1" get the in-progress label and auction
        // background, and "2" gets the done label; any other value leaves the view's text and
        // background as they were.
        String stat = entity.getSessionStatus();
        if ("-1".equals(stat)) {
            status.setText(BaseApplication.instance.getString(R.string.auction_destroyed));
            status.setBackgroundResource(R.drawable.drawable_v150_status_bg_left_top_normal);
        } else if ("0".equals(stat) || "1".equals(stat)) {
            status.setText(BaseApplication.instance.getString(R.string.auction_doing));
            status.setBackgroundResource(R.drawable.drawable_v150_status_bg_left_top_auction);
        } else if ("2".equals(stat)) {
            status.setText(BaseApplication.instance.getString(R.string.auction_done));
            status.setBackgroundResource(R.drawable.drawable_v150_status_bg_left_top_normal);
        }


        TextView itemNftThemeName = viewHolder.getView(R.id.itemNftThemeName);
        Drawable drawable;
        // Video and audio get their own preview icons; every other type, including type 0, gets
        // the picture icon.
        if (SupFileTypeEnum.VIDEO.getStatusCode() == entity.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_video);
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == entity.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_audio);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_pic);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        itemNftThemeName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // 剩余时间
        long timeRemain = serverTime > 0 ? entity.getEndTime() - serverTime : 0;
        // shown countdown never goes below zero; the event check below uses the raw value
        long shownRemain = timeRemain > 0 ? timeRemain : 0;
        // Example: 3,725,000 ms left gives s = 5 and m = 2, since minutes are taken modulo an
        // hour.
        long s = shownRemain % (1000 * 60) / 1000;
        long m = shownRemain % (1000 * 60 * 60) / (1000 * 60);
        // Posts only when serverTime is set and the end is at most 2000 ms past: -1500 posts,
        // -2500 does not.
        if (timeRemain <= 0 && timeRemain >= -2000 && serverTime > 0) {
            StringUtils.postEvent(10002, EventBus.getDefault());
        }
        TextView itemTime = viewHolder.getView(R.id.itemNftTime);
        itemTime.setText(mContext.getString(R.string.nft_time_countdown1, m, s));
        itemTime.setTypeface(digitalFont);

        // 编号，作者
        TextView code = viewHolder.getView(R.id.itemNFTMyBidCode);
        // Builds "#serial#name"; with serial "12", the first span covers "#12#" at 12dp and the
        // second covers the name at 14dp.
        String codeStyle = "#%s#%s";
        SpannableString spannableString = new SpannableString(String.format(codeStyle,
                entity.getSerialNum(),
                entity.getName()));
        spannableString.setSpan(new StyledTextSpan(BaseApplication.instance, R.color.color_333333,
                        false,
                        true,
                        AppUtils.dpToPx(BaseApplication.instance,12),
                        null,
                        null),
                0, (entity.getSerialNum() != null ? entity.getSerialNum().length() : 0) + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyledTextSpan(BaseApplication.instance, R.color.color_333333,
                        false,
                        true,
                        AppUtils.dpToPx(BaseApplication.instance, 14),
                        null,
                        null),
                (entity.getSerialNum() != null ? entity.getSerialNum().length() : 0) + 2, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        code.setText(spannableString);

        TextView theme = viewHolder.getView(R.id.itemNFTMyBidTheme);
        theme.setText(entity.getAuthor());

        // A null price or bid counts as 0, so a row with neither gets the status2 case, since 0 >=
        // 0.
        long auctionPrice = entity.getNowBid() == null ? 0 : entity.getNowBid();
        long myBid = entity.getMyBid() == null ? 0 : entity.getMyBid();
        TextView auctionPriceTv = viewHolder.getView(R.id.itemNFTMyBidPriceUnit);
        // setPriceText receives the raw price, sizes 12 and 21, and the digit font.
        AppUtils.setPriceText(
                BaseApplication.instance,
                auctionPriceTv,
                R.color.color_333333,
                auctionPrice,
                12, 21,
                digitalFont
        );


        TextView txtMyBidPrice = viewHolder.getView(R.id.itemNFTMyBidMyBidPrice);
        // Amounts are in hundredths: 5000 uses the whole-number string with 50, and 5050 uses the
        // decimal string with 50.5.
        if (myBid % 100 == 0) {
            txtMyBidPrice.setText(BaseApplication.instance.getString(R.string.item_nft_my_bid_status_doing_my_bid_price1, myBid / 100));
        } else {
            txtMyBidPrice.setText(BaseApplication.instance.getString(R.string.item_nft_my_bid_status_doing_my_bid_price, myBid / 100.0));
        }

        TextView txtMyBidStatus = viewHolder.getView(R.id.itemNFTMyBidMyBidStatus);
        // A bid equal to the current price also counts as the status2 case and is shown in
        // color_847cff; a lower bid gets status1 in color_ff7935.
        if (myBid >= auctionPrice) {
            txtMyBidStatus.setText(R.string.item_nft_my_bid_status_doing_my_bid_status2);
            txtMyBidStatus.setTextColor(BaseApplication.instance.getResources().getColor(R.color.color_847cff));
        } else {
            txtMyBidStatus.setText(R.string.item_nft_my_bid_status_doing_my_bid_status1);
            txtMyBidStatus.setTextColor(BaseApplication.instance.getResources().getColor(R.color.color_ff7935));
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, MyBidRecordEntity data, int position) {
        if (clickListener != null) {
            // Forwards the row with the icon's id; nothing happens without a callback.
            clickListener.onItemClicked(data, R.id.itemNFTMyBidIcon, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, MyBidRecordEntity data, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

}
