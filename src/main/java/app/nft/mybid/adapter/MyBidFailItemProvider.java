/*
 * Binds one bid record to a row of the failed-bid layout. It picks a thumbnail source by file
 * type, maps the session status to a badge, and puts a type icon beside the theme name. It styles
 * the serial number and name as two spans, then fills in the author, current bid and end time. A
 * DIN typeface is loaded from assets on the first bind and kept in fields for every later row.
 * Taps go to the ItemClickCallback given to the constructor, and long presses are left unhandled.
 */
package app.nft.mybid.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.SupFileTypeEnum;
import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;

import app.util.AppUtils;
import core.support.text.log.StringUtils;
import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;
import app.widget.span.StyledTextSpan;

@ItemProviderTag(
        layout = R.layout.item_nft_my_bid_fail,
        viewType = 0)
public class MyBidFailItemProvider extends BaseItemProvider {

    /**
     * May be null, in which case onClick does nothing.
     */
    public ItemClickCallback<MyBidRecordEntity> clickListener;
    /**
     * Null until the first convert call; once set, it marks that the typeface has already been
     * loaded.
     */
    public AssetManager assetManager;
    public Typeface typeface;

    public MyBidFailItemProvider(ItemClickCallback<MyBidRecordEntity> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        MyBidRecordEntity item = (MyBidRecordEntity) data;
        // The constructor gets no context, so assets are read on the first bind, and this check
        // keeps the font file from being parsed again for every row.
        if (assetManager == null) {
            assetManager = mContext.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        ImageView imageView = helper.getView(R.id.itemNFTMyBidIcon);

        String img;
        // Image records and records whose type is 0 use the cover image, audio and video use the
        // first frame, and any other type falls back to the cover. Each path becomes a 250 by 250
        // fill-resized thumbnail address for the current environment name.
        if (SupFileTypeEnum.IMAGE.getStatusCode() == item.getSupFileType() || item.getSupFileType() == 0) {
            img = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250",
                    AppUtils.getEnvName(mContext), item.getCoverImg());
        } else {
            if (SupFileTypeEnum.AUDIO.getStatusCode() == item.getSupFileType() || SupFileTypeEnum.VIDEO.getStatusCode() == item.getSupFileType()) {
                img = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250",
                        AppUtils.getEnvName(mContext), item.getFirstFrame());
            } else {
                img = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250",
                        AppUtils.getEnvName(mContext), item.getCoverImg());
            }
        }
        // The loaded image is handed to a MyBidFailRoundedImageTarget built with this provider and
        // the same view passed twice.
        StringUtils.loadImage(mContext, img)
                .into(new MyBidFailRoundedImageTarget(this, imageView, imageView));

        TextView sessionStatus = helper.getView(R.id.itemNftStatus);
        String status = item.getSessionStatus();
        // Status -1 shows destroyed, 0 and 1 show in progress with the auction background, and 2
        // shows done. Any other value, null included, leaves whatever text and background the
        // recycled view already had.
        if ("-1".equals(status)) {
            sessionStatus.setText(BaseApplication.instance.getString(R.string.auction_destroyed));
            sessionStatus.setBackgroundResource(R.drawable.drawable_v150_status_bg_left_top_normal);
        } else if ("0".equals(status) || "1".equals(status)) {
            sessionStatus.setText(BaseApplication.instance.getString(R.string.auction_doing));
            sessionStatus.setBackgroundResource(R.drawable.drawable_v150_status_bg_left_top_auction);
        } else if ("2".equals(status)) {
            sessionStatus.setText(BaseApplication.instance.getString(R.string.auction_done));
            sessionStatus.setBackgroundResource(R.drawable.drawable_v150_status_bg_left_top_normal);
        }

        TextView nftThemeNameView = helper.getView(R.id.itemNftThemeName);
        Drawable drawable;
        // Video and audio each get their own play icon; every other type, including images and 0,
        // gets the picture icon.
        if (SupFileTypeEnum.VIDEO.getStatusCode() == item.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_video);
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == item.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_audio);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_pic);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Places the type icon to the left of the theme name text.
        nftThemeNameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        TextView idView = helper.getView(R.id.itemNFTMyBidCode);

            // Example: serial 12 and name Moon give #12#Moon, and end becomes 4, so #12# (indices
            // 0 to 3) is drawn at 12dp and Moon (4 to 8) at 14dp, both in the same color.
            String template = String.format("#%s#%s", item.getSerialNum(), item.getName());
            SpannableString spannableString = new SpannableString(template.toString());
            int end = 2;
            if (item.getSerialNum() != null) {
                end+=item.getSerialNum().length();
            }
            spannableString.setSpan(new StyledTextSpan(mContext, R.color.color_333333, false, true, AppUtils.dpToPx(mContext,12), null, null), 0,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (item.getSerialNum() != null) {
                end = 2 + item.getSerialNum().length();
            }
            // The name span starts exactly where the serial span ended, so the two spans do not
            // overlap and together cover the whole string.
            spannableString.setSpan(new StyledTextSpan(mContext, R.color.color_333333, false, true, AppUtils.dpToPx(mContext,14), null, null), end,
                    spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            idView.setText(spannableString);


        ((TextView) helper.getView(R.id.itemNFTMyBidTheme)).setText(item.getAuthor());

        // A missing current bid is shown as 0 instead of failing when the value is unboxed.
        long price = item.getNowBid() != null ? item.getNowBid() : 0;

        TextView priceView = helper.getView(R.id.itemNFTMyBidPriceUnit);
        // The price uses the DIN typeface loaded at the top of this method.
        AppUtils.setPriceText(mContext, priceView, R.color.color_333333, price, 12, 21, typeface);

        ((TextView) helper.getView(R.id.itemNFTMyBidMyBidPrice)).setText(DateFormatUtil.format(mContext.getString(R.string.item_nft_my_bid_status_doing_my_bid_time2), item.getEndTime()));

    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        // Reports the record, the icon's view id and the row position to the callback, with null
        // as the last argument.
        MyBidRecordEntity entity = (MyBidRecordEntity) data;
        if (clickListener != null) {
            clickListener.onItemClicked(entity, R.id.itemNFTMyBidIcon, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        // Returning false leaves the long press unconsumed.
        MyBidRecordEntity entity = (MyBidRecordEntity) data;
        return false;
    }


}
