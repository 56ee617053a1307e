/*
 * Handles taps on the derivative items of an NFT. When a view is passed, an owner or author of the
 * derivative gets a share dialog and anyone else gets a buy dialog. Each dialog is built once,
 * kept on the activity, and filled with the total amount and the author and owner percentages.
 * When no view is passed, the derivative's mini-program page is opened in WeChat, provided WeChat
 * is installed and recent enough and the activity has a mini-shop user name. The listeners wired
 * into the dialogs receive this object and reach the activity through its public field.
 */
package app.ui.derivatives;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.hnicae.hyg.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gallatix.ubanquan.activity.new_main.find.DerivativesActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTPageDerivativeByNftIdEntity;

import java.math.BigDecimal;

import app.client.module.support.social.wechat.WeixinPayManager;
import app.nft.share.PosterBuyDialog;
import app.nft.share.ShareDialog;
import app.client.ui.adapter.ItemClickCallback;
import app.util.AppUtils;
import framework.dialog.base.DialogConfig;

public class DerivativesItemClickListener implements ItemClickCallback {

    public DerivativesItemClickListener(DerivativesActivity activity) {
        this.activity = activity;
    }

    public final DerivativesActivity activity;

    @Override
    public void onItemClicked(Object item, int id, int position, View sender) {
        NFTPageDerivativeByNftIdEntity nftPageDerivativeByNftIdEntity = (NFTPageDerivativeByNftIdEntity) item;
        // A null sender selects the WeChat mini-program path below instead of a dialog.
        if (sender != null) {
            // 分享
            if (nftPageDerivativeByNftIdEntity.getOwner() || nftPageDerivativeByNftIdEntity.getAuthor()) {
                // While a share dialog is held in the activity field, further taps do nothing, and
                // the selected derivative is only recorded when a new dialog is built.
                if (activity.placeholderHolder == null) {
                    activity.selectedDerivative = nftPageDerivativeByNftIdEntity;
                    activity.placeholderHolder = new ShareDialog();

                    // The total amount is divided by 100 in float precision and then widened to
                    // double, for example 12345 becomes about 123.45. A missing total shows as 0.
                    double owner = nftPageDerivativeByNftIdEntity.getTotalAmount() == null ? 0 :
                            nftPageDerivativeByNftIdEntity.getTotalAmount().longValue() / 100f;
                    // Proportions are scaled to whole percents with truncation, for example 0.125
                    // gives 12 and 0.3 gives 30. A missing proportion gives 0.
                    int sellerPercent = nftPageDerivativeByNftIdEntity.getAuthorProportion() == null ? 0 :
                            nftPageDerivativeByNftIdEntity.getAuthorProportion().multiply(new BigDecimal(100)).intValue();
                    int platformPercent = nftPageDerivativeByNftIdEntity.getOwnerProportion() == null ? 0 :
                            nftPageDerivativeByNftIdEntity.getOwnerProportion().multiply(new BigDecimal(100)).intValue();
                    activity.placeholderHolder.amount = owner;
                    activity.placeholderHolder.authorPercent = sellerPercent;
                    activity.placeholderHolder.ownerPercent = platformPercent;

                    DialogConfig config = new DialogConfig();
                    config.themeResId = R.style.Dialog_NoTitle_BottomIn;
                    config.gravity = 80;
                    config.layoutResId = R.layout.dialog_nft_auction_share_button_two;
                    config.showMode = 3;
                    config.cancelable = true;
                    config.dimBackground = true;
                    config.cancelOnTouchOutside = true;
                    config.width = -1;
                    config.height = -2;
                    config.autoDismiss = false;
                    config.autoDismissDelay = 2000L;
                    config.extras = null;
                    // The dismiss listener and the share action both get this listener, not the
                    // activity, and reach the activity through its field.
                    config.bindListener = new PlaceholderHolderDismissListener(this);
                    activity.placeholderHolder.config = config;

                    activity.placeholderHolder.listener = new DerivativesShareAction(this);
                    activity.placeholderHolder.show(activity.getSupportFragmentManager(),
                            "nftAuctionShareBtn2Dialog");
                }
            } else {
                //购买
                if (activity.pageHelper == null) {
                    // The buy dialog is guarded by its own activity field, separate from the share
                    // dialog, and unlike the share path it does not record the selected
                    // derivative.
                    activity.pageHelper = new PosterBuyDialog();

                    // The amount and percentages follow the same rules as for the share dialog
                    // above.
                    double owner = nftPageDerivativeByNftIdEntity.getTotalAmount() == null ? 0 :
                            nftPageDerivativeByNftIdEntity.getTotalAmount().longValue() / 100f;
                    int firstSharePercent = nftPageDerivativeByNftIdEntity.getAuthorProportion() == null ? 0 :
                            nftPageDerivativeByNftIdEntity.getAuthorProportion().multiply(new BigDecimal(100)).intValue();
                    int secondSharePercent = nftPageDerivativeByNftIdEntity.getOwnerProportion() == null ? 0 :
                            nftPageDerivativeByNftIdEntity.getOwnerProportion().multiply(new BigDecimal(100)).intValue();
                    activity.pageHelper.amount = owner;
                    activity.pageHelper.authorPercent = firstSharePercent;
                    activity.pageHelper.ownerPercent = secondSharePercent;

                    DialogConfig config = new DialogConfig();
                    config.themeResId = R.style.Dialog_NoTitle_BottomIn;
                    config.gravity = 80;
                    config.layoutResId = R.layout.dialog_nft_auction_share_button_one;
                    config.showMode = 3;
                    config.cancelable = true;
                    config.dimBackground = true;
                    config.cancelOnTouchOutside = true;
                    config.width = -1;
                    config.height = -2;
                    config.autoDismiss = false;
                    config.autoDismissDelay = 2000L;
                    config.extras = null;
                    config.bindListener = new PageHelperDismissListener(this);
                    activity.pageHelper.config = config;

                    // Confirming the buy dialog runs DerivativesWeChatShareListener, which acts
                    // only when WeChat is installed.
                    activity.pageHelper.buyListener = new DerivativesWeChatShareListener(this);
                    activity.pageHelper.show(activity.getSupportFragmentManager(), "nftAuctionShareBtn1Dialog");
                }
            }
        }
        else {
            // Without a mini-shop user name no mini program is opened. Instead a tip toast is
            // shown and the configuration presenter's loading state is turned off.
            if (activity.ubqMiniShopUserName != null) {
                // Each check returns early with its own message: WeChat must first be installed,
                // and then its version code must reach 1920.
                if (!WeixinPayManager.Instance.manager.isInstalled()) {
                    activity.showRoundToast(activity.getString(R.string.weixin_not_install));
                    return;
                }

                // 读取已安装微信的版本号，未安装时为 0
                Context context = BaseApplication.appContext;
                int weixinVersion;
                try {
                    weixinVersion = context.getPackageManager().getPackageInfo("com.tencent.mm", 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    weixinVersion = 0;
                }

                // A version of 0 from a failed lookup also falls below this bound, so the upgrade
                // hint is shown in that case too.
                if (weixinVersion < 1920) {
                    AppUtils.showToast(BaseApplication.appContext,
                            activity.getString(R.string.weixin_upgrade));
                    return;
                }

                // The API object is created on each tap and used only to send this one request.
                IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.appContext, "", false);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 拉起小程序页面
                req.userName = activity.ubqMiniShopUserName;
                // The page path is the derivative's mini QR code value, opened under the
                // activity's mini-shop user name.
                req.path = nftPageDerivativeByNftIdEntity.getWxMiniQrCode();
                api.sendReq(req);
            }
            else {
                AppUtils.showToast(BaseApplication.appContext, activity.getString(R.string.auction_income_tip));
                activity.configurationPresenter.setLoading(false);
            }
        }
    }

}
