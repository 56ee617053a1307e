/*
 * Binds an auction item to a row and forwards taps to a click callback. The row shows a rounded
 * cover image, a minutes-and-seconds countdown, a file-type icon, serial number with name, author
 * and current bid. The countdown is measured from the public startTime field, so the row changes
 * only when it is bound again. When the end time has just passed, convert posts event 10001 on the
 * default EventBus. The typeface and padding sizes are created on the first bind and then reused.
 */
package app.nft.auction;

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
import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;
import core.support.text.log.StringUtils;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(layout = R.layout.item_v150_main_auction_time, viewType = 0)
public class AuctionItemProvider extends BaseItemProvider {
    public ItemClickCallback<NewMainAuctionEntity> clickListener;

    public Typeface typeface;
    public AssetManager assets;
    public int horizontalPadding = 0;
    public int bottomPadding = 0, emptyBottomPadding = 0;

    /**
     * The item's end time is measured against this value; zero or less turns the countdown off and
     * shows zero.
     */
    public long startTime;

    public AuctionItemProvider(ItemClickCallback<NewMainAuctionEntity> listener) {
        this.clickListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o, int position) {
        NewMainAuctionEntity item = (NewMainAuctionEntity) o;
        // The font asset is loaded once per provider; later binds reuse the cached typeface.
        if (assets == null) {
            assets = mContext.getAssets();
            typeface = Typeface.createFromAsset(assets, "din_bold.ttf");
        }

        // Padding is derived once from 2dp. If dpToPx returns 6, bottom padding is 6, the padding
        // for rows without a bid is 12 and the side padding is 30.
        if (bottomPadding == 0) {
            bottomPadding = AppUtils.dpToPx(BaseApplication.instance, 2f);
            emptyBottomPadding = bottomPadding * 2;
            horizontalPadding = bottomPadding * 5;
        }

        ImageView iv = (ImageView) helper.getView(R.id.itemNftIcon);

        String coverImg;
        // Image items and items with type 0 use the cover image, audio and video use the first
        // frame, and any other type falls back to the cover image. Each path requests a 250 by 250
        // fill resize and loads it into a RoundedImageTarget.
        if (SupFileTypeEnum.IMAGE.getStatusCode() == item.getSupFileType() || item.getSupFileType() == 0) {
            coverImg = item.getCoverImg();
            String format = String.format("https://obs.%s.assets.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), coverImg);
            StringUtils.loadImage(mContext, format).into(new RoundedImageTarget(this, iv, iv));
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == item.getSupFileType() || SupFileTypeEnum.VIDEO.getStatusCode() == item.getSupFileType()) {
            coverImg = item.getFirstFrame();
            String format = String.format("https://obs.%s.assets.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), coverImg);
            StringUtils.loadImage(mContext, format).into(new RoundedImageTarget(this, iv, iv));
        } else {
            coverImg = item.getCoverImg();
            String format = String.format("https://obs.%s.assets.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), coverImg);
            StringUtils.loadImage(mContext, format).into(new RoundedImageTarget(this, iv, iv));
        }

        // Negative remaining time is clamped to zero for display. For 125500 ms left, minutes are
        // 125500 / 60000 = 2 and seconds are 5500 / 1000 = 5.
        long remaining = startTime > 0 ? (item.getEndTime() - startTime) : 0;
        long l = remaining;
        if (l <= 0) l = 0;
        long milliseconds = l % 60000;
        long second = milliseconds / 1000;
        long minute = l / 60000;

        TextView time = (TextView) helper.getView(R.id.itemNftTime);
        time.setText(mContext.getString(R.string.nft_time_countdown, minute, second));
        time.setTypeface(typeface);
        // Fires for a remaining time from 0 down to -2000 ms, and each bind inside that window
        // sends the event again. A row first bound later than that sends nothing.
        if (remaining <= 0 && remaining >= -2000 && startTime > 0) { //倒计时结束后两秒内发送事件
            StringUtils.postEvent(10001, EventBus.getDefault());
        }

        TextView tvName = (TextView) helper.getView(R.id.itemNftThemeName);
        Drawable drawable;
        if (SupFileTypeEnum.VIDEO.getStatusCode() == item.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_video);
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == item.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_audio);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_pic);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        TextView tvThemeName = helper.getView(R.id.itemNftCodeAndName);
        TextView tvAuthor = (TextView) StringUtils.setFormattedText("#%s#%s", new Object[]{item.getSerialNum(), item.getName()}, tvThemeName, helper, R.id.itemNftAuthor);
        // An empty or null author shows the unknown-author string.
        tvAuthor.setText(!TextUtils.isEmpty(item.getAuthor()) ? item.getAuthor() : mContext.getString(R.string.unknown_author));

        long nowBid = item.getNowBid();

        TextView tvPrice = (TextView) helper.getView(R.id.itemNftPrice);
        // Both branches set the padding, so a recycled row never keeps the other branch's bottom
        // padding. A bid of zero or less shows the no-price text with the larger bottom padding.
        if (nowBid <= 0) {
            tvPrice.setText(R.string.no_price_now);
            tvPrice.setTypeface(typeface);
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvPrice.setPadding(horizontalPadding, 0, horizontalPadding, emptyBottomPadding);
        } else {
            AppUtils.setPriceText(mContext, tvPrice, R.color.color_333333, nowBid, 12, 21, typeface);
            tvPrice.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object o, int position) {
        NewMainAuctionEntity entity = (NewMainAuctionEntity) o;
        return false;
    }

    @Override
    public void onClick(BaseViewHolder helper, Object o, int position) {
        NewMainAuctionEntity entity = (NewMainAuctionEntity) o;
        if (clickListener != null) {
            // Taps are reported with the icon view's id and the row position.
            clickListener.onItemClicked(entity, R.id.itemNftIcon, position, null);
        }
    }
}
