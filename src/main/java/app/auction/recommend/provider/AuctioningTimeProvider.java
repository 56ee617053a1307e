/*
 * Binds one recommended item in the auctioning state into its row: cover image, remaining-time
 * countdown, media-type icon, serial and name, author and current bid. Each bind goes through
 * convert, which on first use fills the cached typeface and paddings that every later bind of this
 * provider reuses. The countdown is measured against currentTime, which nothing here assigns;
 * while it is 0 the row shows zero minutes and seconds and no refresh event is posted. Clicks are
 * forwarded to the listener handed in by the adapter.
 */
package app.auction.recommend.provider;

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
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.recommend.AuctionDetailRecommendInfoEntity;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;
import app.client.ui.adapter.ItemClickCallback;
import core.support.text.log.StringUtils;

/**
 * 竞拍中状态推荐拍品UI提供者
 */
@ItemProviderTag(layout = R.layout.item_v150_status_auction_time, viewType = 0)
public class AuctioningTimeProvider extends BaseItemProvider {

    /**
     * Reference time in milliseconds, on the same clock as the entity's end time; it must be
     * positive for any remaining time to be computed.
     */
    public long currentTime;
    public ItemClickCallback<AuctionDetailRecommendInfoEntity> listener;
    public AssetManager assetManager;
    public Typeface typeface;
    public int sidePadding = 0;
    public int basePadding = 0;
    public int doublePadding = 0;

    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        AuctionDetailRecommendInfoEntity entity = (AuctionDetailRecommendInfoEntity) item;
        // The font is loaded from assets once; the null check on assetManager keeps later binds
        // from loading it again.
        if (assetManager == null) {
            assetManager = mContext.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }
        // Paddings come from 2 dp once: at a density of 3 that gives base 6 px, double 12 px and
        // side 30 px.
        if (basePadding == 0) {
            basePadding = AppUtils.dpToPx(BaseApplication.instance, 2.0F);
            doublePadding = basePadding * 2;
            sidePadding = basePadding * 5;
        }

        //封面图
        ImageView itemNftIcon = holder.getView(R.id.itemNftIcon);
        String coverImole;
        // Images, and items whose file type is 0, use the cover image; audio and video use their
        // first frame; any other type falls back to the cover image. Each path asks the
        // environment-named host for a 250 by 250 fill-resized copy.
        if (SupFileTypeEnum.IMAGE.getStatusCode() == entity.getSupFileType()
                || entity.getSupFileType() == 0) {
            coverImole = String.format("https://obs.%s.assets.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), entity.getCoverImg());
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == entity.getSupFileType()
                || SupFileTypeEnum.VIDEO.getStatusCode() == entity.getSupFileType()) {
            coverImole = String.format("https://obs.%s.assets.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), entity.getFirstFrame());
        } else {
            coverImole = String.format("https://obs.%s.assets.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), entity.getCoverImg());
        }
        // The same view serves as both the base target view and the view that gets the rounded
        // drawable.
        StringUtils.loadImage(mContext, coverImole)
                .into(new AuctioningCoverTarget(this, itemNftIcon, itemNftIcon));

        //时间显示
        long surplusTime = 0;
        // Remaining time stays 0 until a reference time exists.
        if (currentTime > 0) {
            surplusTime = entity.getEndTime() - currentTime;
        }
        // Negative remaining time is clamped to 0, so an ended auction shows zero. Example: 125500
        // ms left gives minute 125500 / 60000 = 2 and second 5500 / 1000 = 5; minutes are not
        // capped, so two hours show as 120 minutes.
        long shownTime = 0;
        if (surplusTime > 0) {
            shownTime = surplusTime;
        }
        //秒
        long second = shownTime % 60000 / 1000;
        //分
        long minute = shownTime / 60000;

        TextView itemNftTime = holder.getView(R.id.itemNftTime);
        itemNftTime.setText(mContext.getString(R.string.nft_time_countdown, minute, second));
        itemNftTime.setTypeface(typeface);
        // Only binds that land within 2000 ms after the end time post event code 10001; items that
        // ended earlier, and binds with no reference time, post nothing.
        if (surplusTime <= 0 && surplusTime >= -2000 && currentTime > 0) {
            //倒计时刚结束时发出刷新事件
            StringUtils.postEvent(10001, EventBus.getDefault());
        }

        //主题和媒介类型
        TextView itemNftThemeName = holder.getView(R.id.itemNftThemeName);
        Drawable mediaTypeIcon;
        // Video and audio each get their own icon; every other type, including 0, gets the picture
        // icon, placed at the start of the theme text.
        if (SupFileTypeEnum.VIDEO.getStatusCode() == entity.getSupFileType()) {
            //视频
            mediaTypeIcon = mContext.getResources().getDrawable(R.drawable.nft_preview_play_video);
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == entity.getSupFileType()) {
            //音频
            mediaTypeIcon = mContext.getResources().getDrawable(R.drawable.nft_preview_play_audio);
        } else {
            //默认图片
            mediaTypeIcon = mContext.getResources().getDrawable(R.drawable.nft_preview_play_pic);
        }
        mediaTypeIcon.setBounds(0, 0, mediaTypeIcon.getMinimumWidth(), mediaTypeIcon.getMinimumHeight());
        itemNftThemeName.setCompoundDrawablesWithIntrinsicBounds(mediaTypeIcon, null, null, null);

        //编号和拍品名
        TextView itemNftCodeAndName = holder.getView(R.id.itemNftCodeAndName);
        // formatText fills the code-and-name view from the serial and name; the view it returns is
        // cast and used as the author view.
        TextView itemNftAuthor = (TextView) StringUtils.formatText("#%s#%s",
                new Object[]{entity.getSerialNum(), entity.getName()},
                itemNftCodeAndName, holder, R.id.itemNftAuthor);
        // A null or empty author falls back to the unknown-author string.
        itemNftAuthor.setText(!TextUtils.isEmpty(entity.getAuthor()) ? entity.getAuthor() : mContext.getString(R.string.unknown_author));

        //价格
        long nowPrice = entity.getNowBid();
        TextView itemNftPrice = holder.getView(R.id.itemNftPrice);
        // A bid of zero or less shows the no-price text in the cached font at 14 dp with double
        // bottom padding. A positive bid is drawn by setPriceText with sizes 12 and 21 and only
        // base bottom padding.
        if (nowPrice <= 0) {
            itemNftPrice.setText(R.string.no_price_now);
            itemNftPrice.setTypeface(typeface);
            itemNftPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            itemNftPrice.setPadding(sidePadding, 0, sidePadding, doublePadding);
        } else {
            AppUtils.setPriceText(mContext, itemNftPrice, R.color.color_333333, nowPrice, 12, 21, typeface);
            itemNftPrice.setPadding(sidePadding, 0, sidePadding, basePadding);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        AuctionDetailRecommendInfoEntity entity = (AuctionDetailRecommendInfoEntity) data;
        if (null != listener) {
            // Every click reports the icon id as the clicked view, whichever part was tapped, with
            // null as the last argument; with a null listener clicks do nothing.
            listener.onItemClicked(entity, R.id.itemNftIcon, position, null);
        }
    }

    public AuctioningTimeProvider(ItemClickCallback<AuctionDetailRecommendInfoEntity> listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        AuctionDetailRecommendInfoEntity entity = (AuctionDetailRecommendInfoEntity) data;
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
