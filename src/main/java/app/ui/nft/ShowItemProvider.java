/*
 * Binds one row of the view-type-2 list: it loads a cover, sets the media-type icon, the serial
 * and name, author, current bid and ownership time. Unlike the auction row there is no countdown.
 * The cover is given rounded corners by RoundedImageTarget, and the menu icon uses
 * MenuClickListener2. Both helpers read this provider's mContext and listener fields, so those
 * fields must stay reachable from them. Row taps and menu taps both go to the single
 * ItemClickCallback, each with a different view id.
 */
package app.ui.nft;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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

import app.date.DateFormatUtil;
import core.support.text.log.StringUtils;
import app.widget.span.StyledTextSpan;
import app.client.ui.adapter.ItemClickCallback;
import app.util.AppUtils;

/**
 * 展示
 */
@ItemProviderTag(
    layout = R.layout.item_v150_one_line_show,
    viewType = 2 )
public class ShowItemProvider extends BaseItemProvider< NFTAssetListEntity, BaseViewHolder > {

    /**
     * Shared with MenuClickListener2, which reads it when the menu is tapped; it may be null.
     */
    public ItemClickCallback< NFTAssetListEntity > listener;
    public AssetManager                            assetManager;
    public Typeface                                typeface;

    public ShowItemProvider ( ItemClickCallback< NFTAssetListEntity > listener ) { this.listener = listener; }

    @Override
    public void convert ( BaseViewHolder helper, NFTAssetListEntity data, int position ) {
        // The font asset is read once, on the first bind, and cached in typeface for every later
        // row.
        if ( assetManager == null ) {
            assetManager = mContext.getAssets ();
            typeface = Typeface.createFromAsset ( assetManager, "din_bold.ttf" );
        }
        final ImageView imgView = helper.getView( R.id.itemNftIcon );
        String nftCoverUrl;
        // Only audio and video types use the first frame; every other type, including 0, uses the
        // cover image.
        if ( SupFileTypeEnum.IMAGE.getStatusCode() == data.getSupFileType() || data.getSupFileType() == 0 ) {
            nftCoverUrl = String.format ( "https://obs.%s.files.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getSensitiveFileHost ( mContext ), data.getCoverImg () );
        } else if ( SupFileTypeEnum.AUDIO.getStatusCode() != data.getSupFileType() && SupFileTypeEnum.VIDEO.getStatusCode() != data.getSupFileType() ) {
            nftCoverUrl = String.format ( "https://obs.%s.files.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getSensitiveFileHost ( mContext ), data.getCoverImg () );
        } else {
            nftCoverUrl = String.format ( "https://obs.%s.files.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getSensitiveFileHost ( mContext ), data.getFirstFrame () );
        }

        // The target rounds the bitmap after it is loaded, using this provider's context.
        StringUtils.loadImage ( mContext, nftCoverUrl ).into ( new RoundedImageTarget ( this, imgView, imgView ) );


        final TextView tvThemeName = helper.getView( R.id.itemNftThemeName );

        // 设置 视频 还是 图片 还是 音频标签
        Drawable drawableLabel;
        if ( SupFileTypeEnum.VIDEO.getStatusCode() == data.getSupFileType() ) {
            // 视频
            drawableLabel = mContext.getResources ().getDrawable ( R.drawable.nft_preview_play_video );
        } else if ( SupFileTypeEnum.AUDIO.getStatusCode() == data.getSupFileType() ) {
            // 音频
            drawableLabel = mContext.getResources ().getDrawable ( R.drawable.nft_preview_play_audio );
        } else {
            // 图片
            drawableLabel = mContext.getResources ().getDrawable ( R.drawable.nft_preview_play_pic );
        }
        // Bounds come from the drawable's minimum size before it is placed to the left of the
        // theme name.
        drawableLabel.setBounds ( 0, 0, drawableLabel.getMinimumWidth (), drawableLabel.getMinimumHeight () );
        tvThemeName.setCompoundDrawablesWithIntrinsicBounds ( drawableLabel, null, null, null );

        final TextView tvNFTCodeAndName = helper.getView( R.id.itemNftCodeAndName );
        // 设置编号和名字
        SpannableString ss = new SpannableString ( String.format ( "#%s#%s", data.getSerialNum (), data.getName () ) );
        // For serial "A9" the text is "#A9#Star": indices 0 to 4 ("#A9#") are drawn at 12dp and
        // the name after them at 14dp.
        ss.setSpan ( new StyledTextSpan ( mContext, R.color.color_333333, false, true,
                                          AppUtils.dpToPx ( mContext, 12.0F ), null, null ),
                     0, data.getSerialNum () != null ? 2 + data.getSerialNum ().length () : 2,
                     Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
        ss.setSpan ( new StyledTextSpan ( mContext, R.color.color_333333, false, true,
                                          AppUtils.dpToPx ( mContext, 14.0F ), null, null ),
                     data.getSerialNum () != null ? 2 + data.getSerialNum ().length () : 2, ss.length (),
                     Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
        tvNFTCodeAndName.setText ( ss );

        // 设置作者
        final TextView tvAuthor = helper.getView( R.id.itemNftAuthor );
        // An empty or null author shows the unknown-author string.
        tvAuthor.setText ( !TextUtils.isEmpty ( data.getAuthor () ) ? data.getAuthor () : mContext.getString ( R.string.unknown_author ) );


        //设置价格
        final long       initBidPrice = data.getNowBid ();
        final TextView   nowBid       = helper.getView( R.id.itemNftPrice );

        // A bid of zero or less shows the no-price text at a fixed 14dp; positive bids are
        // formatted by setPriceText.
        if ( initBidPrice <= 0 ) {
            nowBid.setText ( R.string.no_price_now );
            nowBid.setTypeface ( typeface );
            nowBid.setTextSize ( TypedValue.COMPLEX_UNIT_DIP, 14 );

        } else {
            AppUtils.setPriceText ( mContext, nowBid, R.color.color_333333, initBidPrice, 12, 21, typeface );
        }

        final TextView tvGetTime = helper.getView( R.id.itemNftGetTime );
        // 归属时间
        tvGetTime.setText ( DateFormatUtil.format ( BaseApplication.getStringRes ( R.string.nfts_my_nfts_get_time ), data.getLastOwnerTime () ) );

        // The icon and its click handler are reset on every bind, because rows are recycled and a
        // handler from an earlier bind would report stale data.
        final ImageView ivAction = helper.getView( R.id.itemNftMenu );
        ivAction.setImageResource ( R.drawable.nfts_more );
        ivAction.setOnClickListener ( new MenuClickListener2 ( this, data, position ) );
    }

    /**
     * The row tap uses the icon's id, while the menu tap uses the menu's id, so one callback can
     * handle both.
     */
    @Override
    public void onClick ( BaseViewHolder helper, NFTAssetListEntity data, int position ) {
        if ( listener != null ) {
            listener.onItemClicked ( data, R.id.itemNftIcon, position, null );
        }
    }

    /**
     * Long presses are not consumed.
     */
    @Override
    public boolean onLongClick ( BaseViewHolder helper, NFTAssetListEntity data, int position ) {
        return false;
    }
}
