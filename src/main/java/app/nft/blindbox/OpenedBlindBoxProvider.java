/*
 * Binds one opened blind box row: a rounded cover image, a file-type icon beside the theme name,
 * the serial number and name in two text sizes, the author, the current price and the time the box
 * was obtained. The bold font is loaded from assets on the first bind and kept in fields for later
 * rows. A tap on the row reports its BlindBoxEntity to the listener given by
 * OpenedBlindBoxAdapter.
 */
package app.nft.blindbox;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxEntity;

import app.client.ui.adapter.ItemClickCallback;
import app.date.DateFormatUtil;
import core.support.text.log.StringUtils;
import app.util.AppUtils;
import app.widget.span.StyledTextSpan;

@ItemProviderTag(viewType = 0,
        layout = R.layout.item_nft_my_blind_opened)
public class OpenedBlindBoxProvider extends BaseItemProvider {

    public ItemClickCallback<BlindBoxEntity> listener;

    /**
     * Null until the first convert call; that null is what triggers loading typeface, so both are
     * set together once per provider.
     */
    public AssetManager assetManager;
    public Typeface typeface;

    public OpenedBlindBoxProvider(ItemClickCallback<BlindBoxEntity> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        BlindBoxEntity bean = (BlindBoxEntity) data;
        if (assetManager == null) {
            assetManager = mContext.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        ImageView imageView = helper.getView(R.id.itemNftIcon);
        // Image type and type 0 use the cover image, audio and video use their first frame, and
        // any other type falls back to the cover; the chosen key goes into a resized image URL for
        // the current environment.
        String pictureUrl = SupFileTypeEnum.IMAGE.getStatusCode() == bean.getSupFileType() || bean.getSupFileType() == 0 ?
                String.format("https://obs.%s.storage.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), bean.getCoverImg()) :
                SupFileTypeEnum.AUDIO.getStatusCode() == bean.getSupFileType() || SupFileTypeEnum.VIDEO.getStatusCode() == bean.getSupFileType() ?
                        String.format("https://obs.%s.storage.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), bean.getFirstFrame()) :
                        String.format("https://obs.%s.storage.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(mContext), bean.getCoverImg());
        // RoundedImageTarget receives the same view twice and replaces Glide's plain bitmap with a
        // rounded one.
        StringUtils.loadImage(mContext, pictureUrl).into(new RoundedImageTarget(this, imageView, imageView));

        TextView textView = helper.getView(R.id.itemNftThemeName);
        // Video and audio get their own preview icons; every other type, image included, gets the
        // picture icon.
        Drawable drawable = SupFileTypeEnum.VIDEO.getStatusCode() == bean.getSupFileType() ? mContext.getResources().getDrawable(R.drawable.nft_preview_play_video) :
                SupFileTypeEnum.AUDIO.getStatusCode() == bean.getSupFileType() ? mContext.getResources().getDrawable(R.drawable.nft_preview_play_audio)
                        : mContext.getResources().getDrawable(R.drawable.nft_preview_play_pic);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // Serial "A12" and name "Box" give "#A12#Box".
        String codeAndName = String.format("#%s#%s", bean.getSerialNum(), bean.getName());
        TextView textViewCodeName = helper.getView(R.id.itemNftCodeAndName);
        SpannableString spannableString = new SpannableString(codeAndName);
        // The first span covers the serial and both hash marks at 12dp, 0 to 5 in the example; the
        // second covers the name from 5 to the end at 14dp.
        spannableString.setSpan(new StyledTextSpan(mContext, R.color.color_333333, false, true, AppUtils.dpToPx(mContext, 12), null, null)
                , 0, bean.getSerialNum() != null ? bean.getSerialNum().length() + 2 : 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyledTextSpan(mContext, R.color.color_333333, false, true, AppUtils.dpToPx(mContext, 14), null, null)
                , bean.getSerialNum() != null ? 2 + bean.getSerialNum().length() : 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textViewCodeName.setText(spannableString);

        TextView textViewAuthor = helper.getView(R.id.itemNftAuthor);
        // TextUtils.isEmpty treats a null author like an empty one, so both show the
        // unknown-author text.
        textViewAuthor.setText(TextUtils.isEmpty(bean.getAuthor()) ? mContext.getString(R.string.unknown_author) : bean.getAuthor());

        long nowBid = bean.getNowBid();
        TextView textViewPrice = helper.getView(R.id.itemNftPrice);
        // A zero or negative bid shows the no-price text at 14dp in the bold font; a positive bid
        // goes to AppUtils.setPriceText with sizes 12 and 21.
        if (nowBid <= 0) {
            textViewPrice.setText(R.string.no_price_now);
            textViewPrice.setTypeface(typeface);
            textViewPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            AppUtils.setPriceText(mContext, textViewPrice, R.color.color_333333, nowBid, 12, 21, typeface);
        }

        TextView textViewGetTime = helper.getView(R.id.itemNftGetTime);
        // The date pattern comes from a string resource and is applied to gmtCreate.
        textViewGetTime.setText(DateFormatUtil.format(BaseApplication.getStringRes(R.string.nfts_my_nfts_get_time), bean.getGmtCreate()));
    }


    /**
     * Reports the tap with R.id.itemNFTMyBidIcon as the id and a null view, so receivers cannot
     * use the view here.
     */
    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        BlindBoxEntity bean = (BlindBoxEntity) data;
        if (listener != null) {
            listener.onItemClicked(bean, R.id.itemNFTMyBidIcon, position, null);
        }
    }

    /**
     * Returns false so long presses are not consumed.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        BlindBoxEntity bean = (BlindBoxEntity) data;
        return false;
    }
}
