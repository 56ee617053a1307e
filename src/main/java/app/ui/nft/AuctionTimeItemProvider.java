/*
 * Binds one auction-listing row: it loads a cover image, shows a minute-and-second countdown to
 * the item's end time, and fills in the media-type icon, serial and name, author, current bid and
 * ownership time. The countdown is measured from the public startTime field, which the owner sets,
 * rather than from the device clock. When a bind finds the time has just run out, it posts an
 * event through the default EventBus. Taps on the row and on the menu icon both reach the same
 * ItemClickCallback, each reporting a different view id.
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

import org.greenrobot.eventbus.EventBus;

import app.date.DateFormatUtil;
import core.support.text.log.StringUtils;
import app.widget.span.StyledTextSpan;
import app.client.ui.adapter.ItemClickCallback;
import app.util.AppUtils;

/**
 * 竞拍中
 */
@ItemProviderTag(
    layout = R.layout.item_v150_one_line_auction_time,
    // 自定义的 viewType
    viewType = 0 )
public class AuctionTimeItemProvider extends BaseItemProvider< NFTAssetListEntity, BaseViewHolder > {

    /**
     * Receiver for row and menu clicks; it may be null, and clicks are then ignored.
     */
    public ItemClickCallback< NFTAssetListEntity > listener;

    /**
     * Reference time in milliseconds that the end time is measured against; zero or less shows no
     * time left and posts no event.
     */
    public long startTime;
    /**
     * Also serves as the marker that the typeface has been created, so the font is built only once
     * per provider.
     */
    public AssetManager assetManager;

    public Typeface     typeface;

    public AuctionTimeItemProvider ( ItemClickCallback< NFTAssetListEntity > listener ) { this.listener = listener; }

    @Override
    public void convert ( BaseViewHolder helper, NFTAssetListEntity data, int position ) {
        // The font file is loaded on the first bind only, because mContext is not used before
        // then; later binds reuse the cached typeface.
        if ( assetManager == null ) {
            assetManager = mContext.getAssets();
            typeface = Typeface.createFromAsset ( assetManager, "din_bold.ttf" );
        }

        final ImageView imgView = helper.getView( R.id.itemNftIcon );
        String nftCoverUrl;
        // Image items and type 0 use the cover image, as does any type other than audio or video;
        // only audio and video use the first frame.
        if ( SupFileTypeEnum.IMAGE.getStatusCode() == data.getSupFileType() || data.getSupFileType() == 0 ) {
            nftCoverUrl = String.format ( "https://obs.%s.files.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getSensitiveFileHost ( mContext ), data.getCoverImg () );
        } else if ( SupFileTypeEnum.AUDIO.getStatusCode() != data.getSupFileType() && SupFileTypeEnum.VIDEO.getStatusCode() != data.getSupFileType() ) {
            nftCoverUrl = String.format ( "https://obs.%s.files.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getSensitiveFileHost ( mContext ), data.getCoverImg () );
        } else {
            nftCoverUrl = String.format ( "https://obs.%s.files.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getSensitiveFileHost ( mContext ), data.getFirstFrame () );
        }

        StringUtils.loadImage ( mContext, nftCoverUrl ).into ( new AuctioningCoverTarget ( this, imgView, imgView ) );

        // time left until the end time, in ms
        long remainMs;
        // With no reference time set, remainMs stays 0, so the row shows zero and the event check
        // below is skipped.
        if ( startTime > 0 ) {
            remainMs = data.getEndTime () - startTime;
        } else {
            remainMs = 0;
        }

        // Negative values are clamped so an ended auction never shows a negative countdown.
        long shownMs = remainMs > 0 ? remainMs : 0;

        // Minutes are not wrapped at 60: 125,500 ms gives 2 minutes and 5 seconds, and two hours
        // shows as 120 minutes.
        long totalSecond = shownMs % 60000L / 1000L;
        long totalMinute = shownMs / 60000L;

        final TextView tvTime = helper.getView( R.id.itemNftTime );
        tvTime.setText ( mContext.getString ( R.string.nft_time_countdown, totalMinute, totalSecond ) );
        tvTime.setTypeface ( typeface );

        // The two-second window catches the bind that first sees the auction end. Every bind
        // inside the window posts again, and binds after it post nothing.
        if ( remainMs <= 0 && remainMs >= -2000 && startTime > 0 ) {
            // countdown has just run out
            StringUtils.postEvent ( 10004, EventBus.getDefault () );
        }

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
        // Explicit bounds are set from the drawable's minimum size before it is placed to the left
        // of the theme name.
        drawableLabel.setBounds ( 0, 0, drawableLabel.getMinimumWidth (), drawableLabel.getMinimumHeight () );
        tvThemeName.setCompoundDrawablesWithIntrinsicBounds ( drawableLabel, null, null, null );

        final TextView tvNFTCodeAndName = helper.getView( R.id.itemNftCodeAndName );
        // 设置编号和名字
        SpannableString ss = new SpannableString ( String.format ( "#%s#%s", data.getSerialNum (), data.getName () ) );
        // For serial "17" the text is "#17#Moon": this span covers "#17#" at 12dp, and the next
        // span covers "Moon" at 14dp.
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
        // Falls back to the unknown-author string when the author is null or empty.
        tvAuthor.setText ( !TextUtils.isEmpty ( data.getAuthor () ) ? data.getAuthor () : mContext.getString ( R.string.unknown_author ) );


        //设置价格
        final long       initBidPrice = data.getNowBid ();
        final TextView   nowBid       = helper.getView( R.id.itemNftPrice );

        // Zero or negative bids show the no-price text, with its typeface and a 14dp size set
        // here, because setPriceText is not called on this path.
        if ( initBidPrice <= 0 ) {
            nowBid.setText ( R.string.no_price_now );
            nowBid.setTypeface ( typeface );
            nowBid.setTextSize ( TypedValue.COMPLEX_UNIT_DIP, 14 );

        } else {
            AppUtils.setPriceText ( mContext, nowBid, R.color.color_333333, initBidPrice, 12, 21, typeface );
        }

        // The time is formatted with the pattern held in a string resource.
        final TextView tvGetTime = helper.getView( R.id.itemNftGetTime );
        // 归属时间
        tvGetTime.setText ( DateFormatUtil.format ( BaseApplication.getStringRes ( R.string.nfts_my_nfts_get_time ), data.getLastOwnerTime () ) );

        final ImageView ivAction = helper.getView( R.id.itemNftMenu );
        ivAction.setImageResource ( R.drawable.nfts_more );
        // A new listener is made on every bind, so the menu click carries this row's current data
        // and position.
        ivAction.setOnClickListener ( new AuctioningMenuClickListener ( this, data, position ) );
    }

    /**
     * Whole-row taps are reported with the icon's view id, which lets the callback tell them apart
     * from menu taps.
     */
    @Override
    public void onClick ( BaseViewHolder helper, NFTAssetListEntity data, int position ) {
        if ( listener != null ) {
            listener.onItemClicked ( data, R.id.itemNftIcon, position, null );
        }
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onLongClick ( BaseViewHolder helper, NFTAssetListEntity data, int position ) {
        return false;
    }
}
