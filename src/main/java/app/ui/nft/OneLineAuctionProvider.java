/*
 * Binds an NFT asset row of view type 1. convert loads a resized cover through OneLineCoverTarget
 * and picks a media-type badge. It styles "#serial#name" in two text sizes and fills author,
 * current bid and acquisition time, with fallbacks for empty values. Taps go to the shared
 * ItemClickCallback: a row tap through onClick with the icon id, a menu tap through
 * MenuClickListener with the menu id. The bold font is loaded once, on the first bind, and reused
 * for later rows.
 */
package app.ui.nft;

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
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;

import app.util.AppUtils;
import core.support.text.log.StringUtils;
import app.client.ui.adapter.ItemClickCallback;
import app.widget.span.StyledTextSpan;
import app.date.DateFormatUtil;

@ItemProviderTag(
        layout = R.layout.item_v150_one_line_auction,
        viewType = 1
)
public class OneLineAuctionProvider extends BaseItemProvider<NFTAssetListEntity, BaseViewHolder> {

    /**
     * MenuClickListener also reads this field on each tap; while it is null, both row and menu
     * taps are ignored.
     */
    public ItemClickCallback<NFTAssetListEntity> listener;
    public AssetManager assetManager;
    public Typeface typeface;

    @Override
    public void convert(BaseViewHolder holder, NFTAssetListEntity data, int position) {
        // assetManager serves as the font-loaded flag, so the asset font is read only on the first
        // bind, when mContext is available.
        if(assetManager==null){
            assetManager = this.mContext.getAssets();
            typeface = Typeface.createFromAsset(assetManager,"din_bold.ttf");
        }

        ImageView imageView = holder.getView(R.id.itemNftIcon);

        String url;
        // Only audio and video items use their first frame; images, type 0 and any other type use
        // the cover image. Each URL asks the storage service for a 250 by 250 fill resize under
        // the environment name from AppUtils.
        if (SupFileTypeEnum.IMAGE.getStatusCode() != data.getSupFileType() && data.getSupFileType() != 0) {
            if (SupFileTypeEnum.AUDIO.getStatusCode() != data.getSupFileType() && SupFileTypeEnum.VIDEO.getStatusCode() != data.getSupFileType()) {
                url = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(this.mContext),data.getCoverImg());
            } else {
                url = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(this.mContext),data.getFirstFrame());
            }
        } else {
            url = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(this.mContext),data.getCoverImg());
        }

        // The target gets the same ImageView twice, so its rounded drawable replaces the plain
        // bitmap.
        StringUtils.loadImage(mContext, url).into(new OneLineCoverTarget(this, imageView, imageView));

        TextView vImg = holder.getView(R.id.itemNftThemeName);
        Drawable vIcon;
        // Video and audio get their own play badges; every other type, unknown ones included, gets
        // the picture badge.
        if (SupFileTypeEnum.VIDEO.getStatusCode() == data.getSupFileType()) {
            vIcon = this.mContext.getResources().getDrawable(R.drawable.nft_preview_play_video);
        } else if (SupFileTypeEnum.AUDIO.getStatusCode() == data.getSupFileType()) {
            vIcon = this.mContext.getResources().getDrawable(R.drawable.nft_preview_play_audio);
        } else {
            vIcon = this.mContext.getResources().getDrawable(R.drawable.nft_preview_play_pic);
        }

        vIcon.setBounds(0, 0, vIcon.getMinimumWidth(), vIcon.getMinimumHeight());
        vImg.setCompoundDrawablesWithIntrinsicBounds(vIcon, null, null, null);

        TextView textView = holder.getView(R.id.itemNftCodeAndName);

        // With serial "A12" and name "Cat" the text is "#A12#Cat". The 12dp span covers "#A12#" (0
        // to 5) and the 14dp span covers "Cat" (5 to 8).
        SpannableString spannableString = new SpannableString(String.format("#%s#%s", data.getSerialNum(), data.getName()));

        StyledTextSpan styledTextSpan = new StyledTextSpan(this.mContext,R.color.color_333333,false,true, AppUtils.dpToPx(this.mContext,12),null, null);
        // The end index is the serial length plus two, so both '#' signs are included.
        spannableString.setSpan(styledTextSpan, 0, data.getSerialNum()!=null?data.getSerialNum().length() + 2 : 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        styledTextSpan = new StyledTextSpan(this.mContext,R.color.color_333333,false,true, AppUtils.dpToPx(this.mContext,14),null, null);
        spannableString.setSpan(styledTextSpan, data.getSerialNum()!=null  ? data.getSerialNum().length() + 2 : 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);

        textView = holder.getView(R.id.itemNftAuthor);
        // TextUtils.isEmpty treats null and "" alike, so both show the unknown-author string.
        textView.setText(!TextUtils.isEmpty(data.getAuthor()) ?  data.getAuthor() : mContext.getString(R.string.unknown_author));

        long nowBid = data.getNowBid();
        textView = holder.getView(R.id.itemNftPrice);

        // A zero or negative bid shows the no-price string in the bold font at 14dp; positive bids
        // are formatted by AppUtils.setPriceText.
        if (nowBid <= 0L) {
            textView.setText(R.string.no_price_now);
            textView.setTypeface(typeface);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            AppUtils.setPriceText(mContext, textView, R.color.color_333333, nowBid, 12, 21, typeface);
        }
        textView = holder.getView(R.id.itemNftGetTime);
        textView.setText(DateFormatUtil.formatLabeled(BaseApplication.getStringRes(R.string.nfts_my_nfts_get_time), data.getLastOwnerTime()));


        imageView = holder.getView(R.id.itemNftMenu);
        imageView.setImageResource(R.drawable.nfts_more);
        // A new listener is made on each bind, so its entity and position match the row now shown.
        imageView.setOnClickListener(new MenuClickListener(this, data, position));
    }

    @Override
    public void onClick(BaseViewHolder helper, NFTAssetListEntity data, int position) {
        // A row tap reports the icon id, which sets it apart from the menu id sent by
        // MenuClickListener.
        if(listener!=null){
            listener.onItemClicked(data, R.id.itemNftIcon, position, null);
        }
    }

    public OneLineAuctionProvider(ItemClickCallback<NFTAssetListEntity> listener){
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, NFTAssetListEntity data, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
