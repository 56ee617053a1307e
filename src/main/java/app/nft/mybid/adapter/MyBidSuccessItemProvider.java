/*
 * Binds one bid record to a row of the successful-bid layout. It chooses a thumbnail by file type,
 * sets a status badge and a type icon, and renders the serial number and name as differently sized
 * spans. It then fills in the author, the current bid in a lazily loaded DIN typeface, and the end
 * time. The thumbnail is delivered through RoundedImageTarget, which reads this provider's context
 * to round the corners. Taps are passed to the constructor's callback; long presses are not
 * consumed.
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
        layout = R.layout.item_nft_my_bid_success,
        viewType = 0)
public class MyBidSuccessItemProvider extends BaseItemProvider {

    /**
     * Optional; a null callback makes taps do nothing.
     */
    public ItemClickCallback<MyBidRecordEntity> clickListener;
    /**
     * Stays null until the first bind and doubles as the flag that the font has been loaded.
     */
    public AssetManager assetManager;
    public Typeface typeface;
    public MyBidSuccessItemProvider(ItemClickCallback<MyBidRecordEntity> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        MyBidRecordEntity item = (MyBidRecordEntity) data;
        // Loads the font once, on the first row bound, because no context is available at
        // construction; later rows reuse the cached typeface.
        if (assetManager == null) {
            assetManager = mContext.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        ImageView imageView = helper.getView(R.id.itemNFTMyBidIcon);
        String img;
        // Type 0 is treated like an image and uses the cover. Audio and video use their first
        // frame, and unknown types fall back to the cover, each as a 250 by 250 fill-resized
        // thumbnail for the environment name.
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

        TextView sessionStatus = helper.getView(R.id.itemNftStatus);
        String status = item.getSessionStatus();
        // Maps -1 to destroyed, 0 or 1 to in progress, and 2 to done. Other values skip all
        // branches, so a reused view keeps its earlier badge.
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
        // Chooses the icon beside the theme name: video and audio have dedicated icons, anything
        // else shows the picture icon.
        if (SupFileTypeEnum.VIDEO.getStatusCode() == item.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_video);
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == item.getSupFileType()) {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_audio);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.nft_preview_play_pic);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        nftThemeNameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // RoundedImageTarget gets this provider, whose context it needs for the corner radius, and
        // the same view for both of its view arguments.
        StringUtils.loadImage(mContext, img)
                .into(new RoundedImageTarget(this, imageView, imageView));

        TextView idView = helper.getView(R.id.itemNFTMyBidCode);

        // For serial 7 and name Sun the text is #7#Sun and end is 3, so #7# gets the 12dp span and
        // Sun the 14dp span from index 3 to 6.
        String template = String.format("#%s#%s", item.getSerialNum(), item.getName());
        SpannableString spannableString = new SpannableString(template.toString());
        int end = 2;
        if (item.getSerialNum() != null) {
            end += item.getSerialNum().length();
        }
        spannableString.setSpan(new StyledTextSpan(mContext, R.color.color_333333, false, true, AppUtils.dpToPx(mContext, 12), null, null), 0,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (item.getSerialNum() != null) {
            end = 2 + item.getSerialNum().length();
        }
        // The second span begins where the first stopped and runs to the end of the text, so the
        // name part is always the larger size.
        spannableString.setSpan(new StyledTextSpan(mContext, R.color.color_333333, false, true, AppUtils.dpToPx(mContext, 14), null, null), end,
                spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        idView.setText(spannableString);


        TextView themeView = helper.getView(R.id.itemNFTMyBidTheme);
        themeView.setText(item.getAuthor());

        // A null bid is displayed as 0.
        long price = item.getNowBid() != null ? item.getNowBid() : 0;

        TextView priceView = helper.getView(R.id.itemNFTMyBidPriceUnit);
        AppUtils.setPriceText(mContext, priceView, R.color.color_333333, price, 12, 21, typeface);

        TextView myBidPriceView = helper.getView(R.id.itemNFTMyBidMyBidPrice);

        // The end time is formatted with the time1 pattern string.
        String time = DateFormatUtil.format(mContext.getString(R.string.item_nft_my_bid_status_doing_my_bid_time1), item.getEndTime());
        myBidPriceView.setText(time);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        // Passes the record, the icon id, the position and null to the callback when one was
        // given.
        MyBidRecordEntity entity = (MyBidRecordEntity) data;
        if (clickListener != null) {
            clickListener.onItemClicked(entity, R.id.itemNFTMyBidIcon, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        // Returns false, so the long press is reported as not handled.
        MyBidRecordEntity entity = (MyBidRecordEntity) data;
        return false;
    }


}
