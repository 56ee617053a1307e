/*
 * Confirms a derivative purchase. If WeChat is installed, it posts a sticky AuctionIncomeInfo
 * event carrying the activity's auction detail type and finishes the derivatives activity.
 * Otherwise it only shows a not-installed toast.
 */
package app.ui.derivatives;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.find.DerivativesActivity;

import org.greenrobot.eventbus.EventBus;

import app.client.module.support.social.wechat.WeixinPayManager;
import app.ui.action.model.AuctionIncomeInfo;
import app.dialog.ActionCallback;

public class DerivativesWeChatShareListener implements ActionCallback {

    public final DerivativesItemClickListener host;

    public DerivativesWeChatShareListener(DerivativesItemClickListener host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        if (WeixinPayManager.Instance.manager.isInstalled()) {

            AuctionIncomeInfo productInfo = new AuctionIncomeInfo();
            productInfo.text = host.activity.auctionDetailType;
            // Posted sticky so that a subscriber registering after this activity has finished
            // still receives the event.
            EventBus.getDefault().postSticky(productInfo);

            host.activity.finish();
        } else {
            host.activity.showRoundToast(
                    host.activity.getString(R.string.weixin_not_install));
        }
    }

    @Override
    public void onCancel() {

    }

}
