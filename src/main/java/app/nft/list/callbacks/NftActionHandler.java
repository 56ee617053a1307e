/*
 * Turns an option picked on an asset card into one of four actions on activity.selectedAsset:
 * preview, take off sale, sell or download. Each dialog it opens is kept in an activity field and
 * is built only while that field is null. The dismiss callback it installs (ClearMusicPlayerRef,
 * ClearAuctionHintRef or ClearSellDetailRef) nulls the field again, so a second tap while a dialog
 * is open does nothing, and the next tap after it closes builds a fresh one. Missing keys or
 * unsuitable states end in a centered toast, and bad preview or download data is also sent to
 * AppUtils.reportError.
 */
package app.nft.list.callbacks;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;
import com.gallatix.ubanquan.activity.new_main.preview.PreviewNFTActivity;
import com.gallatix.ubanquan.activity.new_main.preview.PreviewNFTVideoActivity;
import com.gallatix.ubanquan.local_bean.enums.SupFileTypeEnum;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;

import app.util.AppUtils;
import app.nft.options.OptionsDialog;
import app.nft.sell.SellDialog;
import app.ui.audio.MusicPlayerDialog;
import app.ui.audio.PlayerDismissListener;
import app.dialog.hint.HintOneButtonDialog;
import framework.dialog.base.DialogConfig;
import app.share.download.BitmapSaver;
import app.client.core.util.permission.PermissionType;

/**
 * 资产卡片更多操作的回调：预览、下架、售卖、下载
 */
public class NftActionHandler implements OptionsDialog.OptionsCallback {

    /**
     * Every piece of state this handler reads or writes lives on this activity, which is also
     * handed to each dialog callback built here.
     */
    private final NFTListActivity activity;

    public NftActionHandler(NFTListActivity activity) {
        this.activity = activity;
    }

    /**
     * The four branches are exclusive, and an option matching none of them does nothing. LOOK,
     * UNSALE and SALE call methods on selectedAsset directly, so it must be set before they
     * arrive; only DOWNLOAD checks it for null.
     */
    @Override
    public void onAction(OptionsDialog.OptionType optionType) {

        // [1] 预览
        if (optionType == OptionsDialog.OptionType.LOOK) {

            final NFTAssetListEntity asset = activity.selectedAsset;

            // The cover image field holds the file's key for every type: the preview hash for
            // images and video, and the audio key for music. An empty value therefore stops
            // preview for all types.
            final String coverKey = asset.getCoverImg();

            // 判断hash是否为空
            if (!TextUtils.isEmpty(coverKey)) {

                // 图片、视频预览，音频弹窗播放
                if (SupFileTypeEnum.IMAGE.getStatusCode() == asset.getSupFileType() || asset.getSupFileType() == 0) { // 图片可预览，类型为0时也按图片处理
                    Bundle bundle = new Bundle();
                    bundle.putString("hash", coverKey);
                    activity.navigate(bundle, PreviewNFTActivity.class, -1);
                } else if (SupFileTypeEnum.AUDIO.getStatusCode() == asset.getSupFileType()) { // 音频弹窗预览
                    // Name, first frame and cover key must all be non-empty. For example, an audio
                    // asset with no first frame goes to the toast and error report instead of
                    // opening the player.
                    if (!TextUtils.isEmpty(asset.getName()) && !TextUtils.isEmpty(asset.getFirstFrame()) && !TextUtils.isEmpty(asset.getCoverImg())) {
                        // Only one player at a time: while the field is set, a repeat LOOK is
                        // ignored until ClearMusicPlayerRef clears it on dismiss.
                        if (activity.musicPlayerDialog == null) {
                            activity.musicPlayerDialog = new MusicPlayerDialog();
                            // The dismiss listener wraps both the new dialog and
                            // ClearMusicPlayerRef, which is what releases
                            // activity.musicPlayerDialog.
                            PlayerDismissListener dismissListener = new PlayerDismissListener(activity.musicPlayerDialog, new ClearMusicPlayerRef(activity));
                            DialogConfig config = new DialogConfig();
                            config.theme = R.style.Dialog_NoTitle_BottomIn;
                            config.gravity = Gravity.BOTTOM;
                            config.layout = R.layout.dialog_nft_music_player_local;
                            config.animStyle = 3;
                            config.cancelable = false;
                            config.canceledOnTouchOutside = true;
                            config.dimBehind = false;
                            config.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            // The height is a fixed 70 dp converted to pixels for this device, so
                            // together with MATCH_PARENT width the player is a full-width strip at
                            // the bottom.
                            config.height = AppUtils.dpToPx(activity, 70f);
                            config.statusBarHidden = false;
                            config.dismissDelayMs = 2000L;
                            config.showCallback = null;
                            config.dismissCallback = dismissListener;
                            activity.musicPlayerDialog.config = config;

                            // The title comes from the asset name, the cover from the first frame,
                            // and the audio itself from the cover image key.
                            MusicPlayerDialog musicPlayerDialog = activity.musicPlayerDialog;
                            musicPlayerDialog.title = activity.selectedAsset.getName();
                            musicPlayerDialog.coverKey = activity.selectedAsset.getFirstFrame();
                            musicPlayerDialog.audioKey = activity.selectedAsset.getCoverImg();
                            activity.musicPlayerDialog.show(activity.getSupportFragmentManager(), "music_player_dialog");
                        }

                    } else {
                        activity.showCenterToast(activity.getString(R.string.auction_detail_preview_hint1));
                        AppUtils.reportError("【数据异常-NFTList-预览】" + asset.toString(), null);
                    }
                } else if (SupFileTypeEnum.VIDEO.getStatusCode() == asset.getSupFileType()) { // 视频可以预览
                    Bundle bundle = new Bundle();
                    bundle.putString("hash", coverKey);
                    // Video preview also receives the environment name from AppUtils as its bucket
                    // name, which the image preview does not get.
                    bundle.putString("bucketname", AppUtils.getEnvName(activity));
                    activity.navigate(bundle, PreviewNFTVideoActivity.class, -1);
                } else {
                    // A supFileType other than image, 0, audio or video ends here with a toast and
                    // no error report.
                    activity.showCenterToast(activity.getString(R.string.file_not_support_to_preview));
                }

            } else {
                activity.showCenterToast(activity.getString(R.string.auction_detail_preview_hint1));
                AppUtils.reportError("【数据异常-资产列表-预览】" + asset.toString(), null);
            }

        }
        // [2] 下架
        else if (optionType == OptionsDialog.OptionType.UNSALE) {
            final NFTAssetListEntity asset = activity.selectedAsset;
            // 判断当前状态
            if (ProductStatusEnum.AUCTIONING.getName().equals(asset.getStatus())) {
                // An asset that is already in auction is not taken off here; the activity shows
                // its own sale hint instead.
                activity.showSaleHintDialog();
            }
            // 待拍卖状态，提示是否下架
            else if (ProductStatusEnum.TO_BE_AUCTIONED.getName().equals(asset.getStatus())) {
                // The same single-instance guard as the player: ClearAuctionHintRef nulls
                // hintDialog on dismiss.
                if (activity.hintDialog == null) {
                    activity.selectedAsset = asset;
                    // Records which action the confirm step belongs to, next to the asset it
                    // applies to.
                    activity.optionType = OptionsDialog.OptionType.UNSALE;

                    activity.hintDialog = new HintOneButtonDialog();
                    ClearAuctionHintRef dismissCallback = new ClearAuctionHintRef(activity);
                    DialogConfig config = new DialogConfig();
                    config.theme = R.style.Dialog_NoTitle_BottomIn;
                    config.gravity = Gravity.CENTER;
                    config.layout = R.layout.dialog_common_one_btn_hint;
                    config.animStyle = 3;
                    config.cancelable = false;
                    config.canceledOnTouchOutside = true;
                    config.dimBehind = false;
                    config.width = AppUtils.dpToPx(activity.getApplicationContext(), 270f);
                    config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    config.statusBarHidden = false;
                    config.dismissDelayMs = 2000L;
                    config.showCallback = null;
                    config.dismissCallback = dismissCallback;
                    activity.hintDialog.config = config;

                    // The lengths of the serial number and the name are 0 when empty, and they
                    // locate the coloured parts of the formatted message.
                    int numberLen = TextUtils.isEmpty(asset.getSerialNum()) ? 0 : asset.getSerialNum().length();
                    int nameLen = TextUtils.isEmpty(asset.getName()) ? 0 : asset.getName().length();
                    SpannableString spannableString = new SpannableString(activity.getString(R.string.dialog_nft_action_hint_unsale_content, asset.getSerialNum(), asset.getName()));
                    // The first four characters stay dark grey.
                    spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_333333)), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The orange run starts at 4 and covers both inserted values plus two more
                    // characters. With serial "12" and name "Cat" it covers 4 to 11.
                    spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_ff7935)), 4, 4 + numberLen + nameLen + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Dark grey resumes at 6 plus both lengths, which is 11 in the same example,
                    // and runs to the end of the string.
                    spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_333333)), 6 + numberLen + nameLen, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    activity.hintDialog.title = activity.getString(R.string.dialog_nft_action_hint_unsale_title);
                    activity.hintDialog.messageSpan = spannableString;
                    activity.hintDialog.confirmText = activity.getString(R.string.dialog_nft_action_hint_unsale_confirm);
                    activity.hintDialog.confirmColor = activity.getResources().getColor(R.color.color_847cff);
                    // NFTAuctionOffSellListener handles confirm with the activity, which holds the
                    // asset and option type set above.
                    activity.hintDialog.callback = new NFTAuctionOffSellListener(activity);
                    activity.hintDialog.show(activity.getSupportFragmentManager(), "nfts_download_hint");
                }

            } else {
                // Any status other than auctioning or waiting for auction cannot be taken off
                // sale.
                activity.showCenterToast(activity.getString(R.string.status_action_error_hint1));
            }
        }
        // [3] 售卖
        else if (optionType == OptionsDialog.OptionType.SALE) {
            final NFTAssetListEntity asset = activity.selectedAsset;
            // 仅 SHOWING 状态可售卖
            if (ProductStatusEnum.SHOWING.getName().equals(asset.getStatus())) {
                // transactionMode goes to SellDetailTextUpdater, which picks the dialog's texts
                // from it when the dialog shows.
                final String transactionMode = asset.getTransactionMode();
                String number = asset.getSerialNum();
                String authorName = asset.getName();
                String themeName = asset.getThemeName();
                String auctionNo = asset.getAuctionNo();
                // This guard keeps a single sell dialog; ClearSellDetailRef nulls the field when
                // the dialog closes.
                if (activity.sellDialog == null) {
                    // The auction number is kept on the activity while the sell dialog is open.
                    activity.auctionNo = auctionNo;
                    activity.sellDialog = new SellDialog();
                    activity.getApplicationContext();
                    // Unlike the other dialogs built here, this one has a show callback as well as
                    // a dismiss callback.
                    SellDetailTextUpdater showCallback = new SellDetailTextUpdater(activity, transactionMode);
                    ClearSellDetailRef dismissCallback = new ClearSellDetailRef(activity);
                    DialogConfig config = new DialogConfig();
                    config.theme = R.style.Dialog_NoTitle_BottomIn_200;
                    config.gravity = Gravity.BOTTOM;
                    config.layout = R.layout.dialog_nft_detail_for_sell;
                    config.animStyle = 3;
                    config.cancelable = false;
                    config.canceledOnTouchOutside = true;
                    config.dimBehind = false;
                    config.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    config.statusBarHidden = false;
                    config.dismissDelayMs = 2000L;
                    config.showCallback = showCallback;
                    config.dismissCallback = dismissCallback;
                    activity.sellDialog.config = config;

                    activity.sellDialog.callback = new SellDetailCallbacks(activity);
                    SellDialog sellDialog = activity.sellDialog;
                    // The dialog fields are filled from the asset: serial number as nftName, name
                    // as nftAuthor, theme name as ownerName and auction number as saleId.
                    sellDialog.nftName = number;
                    sellDialog.nftAuthor = authorName;
                    sellDialog.ownerName = themeName;
                    sellDialog.saleId = auctionNo;
                    sellDialog.show(activity.getSupportFragmentManager(), "detail_for_sell");
                }
            } else {
                activity.showCenterToast(activity.getString(R.string.status_action_error_hint2));
            }
        }
        // [4] 下载
        else if (optionType == OptionsDialog.OptionType.DOWNLOAD) {
            final NFTAssetListEntity asset = activity.selectedAsset;
            // Download needs a non-null asset and a non-empty cover key; otherwise the toast and
            // error report below run.
            if (asset != null && !TextUtils.isEmpty(asset.getCoverImg())) {
                if (SupFileTypeEnum.IMAGE.getStatusCode() == asset.getSupFileType() || asset.getSupFileType() == 0) { // 仅图片可下载，类型为0时也按图片处理
                    BitmapSaver bitmapSaver = new BitmapSaver();
                    // BitmapSaver reports to NFTDownloadServiceStarter, which is built with this
                    // activity and this asset.
                    bitmapSaver.listener = new NFTDownloadServiceStarter(activity, asset);
                    bitmapSaver.save(activity, PermissionType.TYEE_STORAGE);
                } else {
                    // Audio and video cannot be downloaded from here; only a toast is shown.
                    activity.showCenterToast(activity.getString(R.string.auction_detail_preview_download));
                }
            } else {
                activity.showCenterToast(activity.getString(R.string.auction_detail_preview_hint1));
                // String concatenation turns a null asset into the text "null", so this report
                // still works when no asset is selected.
                AppUtils.reportError("【数据异常-资产列表-预览】" + asset, null);
            }
        }
    }
}
