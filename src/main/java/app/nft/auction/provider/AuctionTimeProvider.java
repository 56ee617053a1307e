/*
 * Binds rows of viewType 0, which NftAuctionAdapter gives to items currently being auctioned. Each
 * convert call loads a resized cover into an AuctionTimeCoverTarget, draws a minutes-and-seconds
 * countdown from the item's end time and the shared startTime, picks a preview icon, fills serial,
 * name and author, and shows the latest bid. Near the end time it posts an event on the default
 * EventBus. The typeface and paddings are computed on the first bind and reused.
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

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;
import core.support.text.log.StringUtils;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0, layout = R.layout.item_v150_status_auction_time)
public class AuctionTimeProvider extends BaseItemProvider<NFTPageAuctionEntity, BaseViewHolder> {


    public ItemClickCallback<NFTPageAuctionEntity> clickListener;


    public AuctionTimeProvider(ItemClickCallback<NFTPageAuctionEntity> clickListener) {
        this.clickListener = clickListener;
    }

    public AssetManager assetManager;
    public Typeface typeface;
    /**
     * This is the reference time for every countdown row, set through
     * NftAuctionAdapter.setStartTime; while it is 0 each row shows zero time left and no event is
     * posted.
     */
    public long startTime;

    @Override
    public void convert(BaseViewHolder helper, NFTPageAuctionEntity item, int position) {
        if (assetManager == null) {
            assetManager = mContext.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }
        // Paddings derive from a 2 dp base: bottom is twice it and sides five times it, so a 6 px
        // base gives 12 px and 30 px.
        if (smallPadding == 0) {
            smallPadding = AppUtils.dpToPx(BaseApplication.instance, 2f);
            bottomPadding = smallPadding * 2;
            sidePadding = smallPadding * 5;
        }

        //NFT资源
        ImageView iconView = helper.getView(R.id.itemNftIcon);
        String resourceId;
        // Image items and file type 0 use the cover image, audio and video use their first frame,
        // and unknown types fall back to the cover image.
        if (SupFileTypeEnum.IMAGE.getStatusCode() == item.getSupFileType() || item.getSupFileType() == 0) {
            resourceId = item.getCoverImg();
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == item.getSupFileType()
                || SupFileTypeEnum.VIDEO.getStatusCode() == item.getSupFileType()) {
            resourceId = item.getFirstFrame();
        } else {
            resourceId = item.getCoverImg();
        }
        // The resource id goes into an object-storage path for the current environment name, with
        // a 250 by 250 fill-resize query.
        String coverUrl = String.format("https://obs.%s.media-host.example/%s?x-image-process=image/resize,m_fill,h_250,w_250",
                AppUtils.getEnvName(mContext), resourceId);
        StringUtils.loadBitmap(mContext, coverUrl).into(new AuctionTimeCoverTarget(this,iconView,iconView));

        //倒计时
        {
            // diff is the end time minus startTime in milliseconds; remain clamps it at zero so
            // the countdown never shows negative values.
            long diff = 0;
            if (startTime > 0) {
                diff = item.getEndTime() - startTime;
            }
            long remain = 0;
            if (diff > 0) {
                remain = diff;
            }

            // 计算差多少秒

            long diffSeconds = remain % (60 * 1000) / 1000;

            // 计算差多少分钟
            long diffMinutes = remain / (60 * 1000);

            // Minutes are not wrapped at an hour: a remain of 3,725,000 ms gives seconds 3,725,000
            // % 60,000 / 1000 = 5 and minutes 3,725,000 / 60,000 = 62.
            TextView timeView = helper.getView(R.id.itemNftTime);
            timeView.setText(mContext.getString(R.string.nft_time_countdown, diffMinutes, diffSeconds));
            timeView.setTypeface(typeface);

            // 倒计时刚结束(2秒内)时发送事件
            if (diff <= 0 && diff >= -2000 && startTime > 0) {
                // Event code 10005 is posted only while diff lies between -2000 and 0 ms, that is,
                // up to two seconds past the end time; each bind inside that window posts again,
                // and a later bind posts nothing.
                StringUtils.postEventCode(10005, EventBus.getDefault());
            }
        }

        //首创名称
        TextView themeNameView = helper.getView(R.id.itemNftThemeName);
        Drawable icPlayNftPreview;
        // Video and audio get their own play icons; any other type gets the picture icon, placed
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
        // a positive bid goes through AppUtils.setPriceText with the shorter one.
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
            // The icon's view id and a null extra are always passed, whichever part of the row was
            // tapped.
            clickListener.onItemClicked(item, R.id.itemNftIcon, position, null);

        }
    }
}
