/*
 * Binds one row of view type 2, used for any status that is neither being auctioned nor waiting
 * for auction, from a NewMainGroundingEntity. It loads the cover through ShowImageTarget, which
 * rounds it with this provider's mContext, and sets the media badge, the "#serial#name" line, the
 * author and the current bid. The typeface and padding sizes are computed on the first convert
 * call and reused. Taps go to the shared ItemClickCallback.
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

import app.util.AppUtils;
import app.client.ui.adapter.ItemClickCallback;
import core.support.text.log.StringUtils;

@ItemProviderTag(viewType = 2, layout = R.layout.item_v150_status_show)
public class ShowProvider extends BaseItemProvider {
    /**
     * A null assetManager tells convert that the bold font still has to be loaded from assets.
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
     * spacingUnit is 2 dp in pixels, doubleSpacing two units and sideSpacing five units; a 6 px
     * unit gives 12 px and 30 px.
     */
    public int doubleSpacing = 0;

    /**
     * Null is allowed; onClick checks it before calling.
     */
    public ItemClickCallback<NewMainGroundingEntity> clickListener;

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        final NewMainGroundingEntity entity = (NewMainGroundingEntity) item;

        if (assetManager == null) {
            assetManager = mContext.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        // The spacings stay 0 until this runs, and this branch runs again whenever spacingUnit is
        // still 0.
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
        // Type 0 is handled like an image. Audio and video rows request the first-frame key
        // instead of the cover, and other types use the cover. The request asks for a 250 by 250
        // fill resize from the environment's host.
        if (SupFileTypeEnum.IMAGE.getStatusCode() == entity.getSupFileType() || entity.getSupFileType() == 0) {
            iconUrl = String.format("https://obs.%s.media-cdn.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), entity.getCoverImg());
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == entity.getSupFileType() || SupFileTypeEnum.VIDEO.getStatusCode() == entity.getSupFileType()) {
            iconUrl = String.format("https://obs.%s.media-cdn.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), entity.getFirstFrame());

        } else {
            iconUrl = String.format("https://obs.%s.media-cdn.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), entity.getCoverImg());
        }
        StringUtils.loadImage(mContext, iconUrl)
                .into(new ShowImageTarget(this, itemNftIcon, itemNftIcon));

        /*
         * 主题名称
         * */
        TextView itemNftThemeName = helper.getView(R.id.itemNftThemeName);
        Drawable drawable;
        // The theme-name text gets a leading badge: video or audio play icons for those types, and
        // the picture icon for everything else.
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
        // setFormattedText fills the code-and-name view with "#serial#name" and returns the view
        // used as the author line; an empty or null author shows the unknown-author string.
        itemNftAuthor.setText(!TextUtils.isEmpty(entity.getAuthor()) ? entity.getAuthor() : mContext.getString(R.string.unknown_author));

        /*
         * 当前价格
         * */
        final TextView itemNftPrice = helper.getView(R.id.itemNftPrice);
        // Non-positive bids show the no-price string at 14 dp with a bottom padding of two units.
        // Positive ones are rendered by setPriceText with one unit; both branches set padding
        // because recycled rows may carry the other branch's value.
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
     * Taps anywhere on the row are reported with the icon's view id, the row position and a null
     * last argument.
     */
    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        NewMainGroundingEntity entity = (NewMainGroundingEntity) data;
        if (clickListener != null) {
            clickListener.onItemClicked(entity, R.id.itemNftIcon, position, null);
        }
    }

    /**
     * Returning false leaves the long press to other handlers.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        NewMainGroundingEntity entity = (NewMainGroundingEntity) data;
        return false;
    }

    public ShowProvider(ItemClickCallback<NewMainGroundingEntity> clickListener) {
        this.clickListener = clickListener;
    }
}
