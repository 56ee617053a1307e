/*
 * Binds one row of view type 0, used for items being auctioned, from a NewMainGroundingEntity. It
 * shows the same cover, media badge, serial, name, author and bid as the other row types, plus a
 * minutes:seconds countdown to the entity's end time measured from the shared startTime field.
 * When that countdown has just reached zero, convert posts an event on the default EventBus. The
 * typeface and pixel spacings are computed on the first bind and kept for later rows, and taps go
 * to the shared ItemClickCallback.
 */
package app.nft.grounding.list;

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
import com.gallatix.ubanquan.network.entity.new_main.NewMainGroundingEntity;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;
import app.client.ui.adapter.ItemClickCallback;
import core.support.text.log.StringUtils;

@ItemProviderTag(viewType = 0, layout = R.layout.item_v150_status_auction_time)
public class AuctionTimeProvider extends BaseItemProvider {
    /**
     * The null check on assetManager in convert decides whether the font asset still has to be
     * read.
     */
    public AssetManager assetManager;
    public Typeface typeface;

    /*
    价格显示的左右padding
     */
    public int sideSpacing = 0;
    /*
    价格的上下padding的单位padding
     */
    public int spacingUnit = 0;
    /**
     * The spacing values are filled together on first bind: with a 2 dp unit of 6 px,
     * doubleSpacing is 12 px and sideSpacing 30 px.
     */
    public int doubleSpacing = 0;

    public ItemClickCallback<NewMainGroundingEntity> clickListener;

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        final NewMainGroundingEntity entity = (NewMainGroundingEntity) item;

        if (assetManager == null) {
            assetManager = mContext.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        // Zero marks the spacings as uncomputed; a zero result from dpToPx would make every bind
        // recompute them.
        if (spacingUnit == 0) {
            int px = AppUtils.dpToPx(BaseApplication.instance, 2.0F);
            spacingUnit = px;
            doubleSpacing = px * 2;
            sideSpacing = px * 5;
        }

        /*
        * 加载图片
        * */
        final ImageView itemNftIcon = helper.getView(R.id.itemNftIcon);
        String iconUrl;
        // Type 0 and images use the cover key, audio and video use the first-frame key, and
        // unknown types fall back to the cover; the host part comes from the environment name.
        if (SupFileTypeEnum.IMAGE.getStatusCode() == entity.getSupFileType() || entity.getSupFileType() == 0) {
            iconUrl = String.format("https://obs.%s.media-cdn.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), entity.getCoverImg());
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == entity.getSupFileType() || SupFileTypeEnum.VIDEO.getStatusCode() == entity.getSupFileType()) {
            iconUrl = String.format("https://obs.%s.media-cdn.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), entity.getFirstFrame());
        } else {
            iconUrl = String.format("https://obs.%s.media-cdn.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), entity.getCoverImg());
        }
        StringUtils.loadImage(mContext, iconUrl)
                .into(new AuctionTimeImageTarget(this, itemNftIcon, itemNftIcon));

        /*
         * 正在拍卖,未开始拍卖,已经停止拍卖的时间
         * */
        long diff = 0;
        // startTime must be set from outside before the countdown means anything. While it is 0 or
        // less, diff stays 0 and the row shows 0 minutes 0 seconds.
        if (startTime > 0) {
            diff = entity.getEndTime() - startTime;
        }
        long remaining = 0;
        if (diff > 0) {
            remaining = diff;
        }
        // Values are treated as milliseconds and negative diffs are clamped to 0. For example,
        // 125500 ms gives minute 2 and sec 5. Minutes are not capped, so 3700000 ms shows as 61
        // minutes 40 seconds.
        long sec = (remaining % 60000) / 1000;
        long minute = remaining / 60000;
        final TextView itemNftTime = helper.getView(R.id.itemNftTime);
        itemNftTime.setText(mContext.getString(R.string.nft_time_countdown, minute, sec));
        itemNftTime.setTypeface(typeface);
        // Fires when the end time lies 0 to 2000 ms before startTime. The inner startTime check is
        // needed because an unset startTime also leaves diff at 0. Each bind that lands in this
        // window posts the event again.
        if (diff <= 0 && diff >= -2000) {
            if (startTime > 0) {
                //通知倒计时完成
                StringUtils.postEvent(10001, EventBus.getDefault());
            }
        }
        /*
         * 主题名称
         * */
        TextView itemNftThemeName = helper.getView(R.id.itemNftThemeName);
        Drawable drawable;
        // Video and audio items get their matching play badge; all other types, including 0, get
        // the picture badge.
        if (SupFileTypeEnum.VIDEO.getStatusCode() == entity.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_video);
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == entity.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_audio);

        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_pic);

        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        itemNftThemeName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        /*
         * 系列编号和名称
         * */
        final TextView itemNftCodeAndName = helper.getView(R.id.itemNftCodeAndName);

        /*
         * 作者
         * */
        final TextView itemNftAuthor = (TextView) StringUtils.setFormattedText("#%s#%s", new Object[]{entity.getSerialNum(), entity.getName()}, itemNftCodeAndName, helper, R.id.itemNftAuthor);
        // "#serial#name" goes into the code-and-name view. The view returned by setFormattedText
        // is then used as the author line, which falls back to the unknown-author string for a
        // null or empty author.
        itemNftAuthor.setText(!TextUtils.isEmpty(entity.getAuthor()) ? entity.getAuthor() : mContext.getString(R.string.unknown_author));

        /*
         * 当前价格
         * */
        final TextView itemNftPrice = helper.getView(R.id.itemNftPrice);
        // Bids of zero or less show the no-price string at 14 dp with a bottom padding of two
        // units. Positive bids go through setPriceText with one unit; both branches set padding
        // because rows are reused.
        if (entity.getNowBid() <= 0) {
            itemNftPrice.setText(R.string.no_price_now);
            itemNftPrice.setTypeface(typeface);
            itemNftPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            itemNftPrice.setPadding(sideSpacing, 0, sideSpacing, doubleSpacing);
        } else {
            AppUtils.setPriceText(mContext, itemNftPrice, R.color.color_333333, entity.getNowBid(), 12, 21, typeface);
            itemNftPrice.setPadding(sideSpacing, 0, sideSpacing, spacingUnit);
        }
    }

    /**
     * Passes the icon's view id as the clicked target along with the row position; a null
     * clickListener makes taps do nothing.
     */
    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        NewMainGroundingEntity entity = (NewMainGroundingEntity) data;
        if (clickListener != null) {
            clickListener.onItemClicked(entity, R.id.itemNftIcon, position, null);
        }
    }

    /**
     * Returns false, so long presses are not handled here.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        NewMainGroundingEntity entity = (NewMainGroundingEntity) data;
        return false;
    }

    /*
     * 计算倒计时所用的参考时间戳
     */
    public long startTime;

    public AuctionTimeProvider(ItemClickCallback<NewMainGroundingEntity> clickListener) {
        this.clickListener = clickListener;
    }
}
