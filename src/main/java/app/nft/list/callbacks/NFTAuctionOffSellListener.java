/*
 * Runs the off-sale action chosen in the options dialog. For the unsale option it shows a hint
 * when the selected asset is still auctioning. Otherwise it sends an off-sell request for that
 * asset's auction number through the activity's auction presenter. The request is built on the
 * presenter's API service and subscribed on the presenter with a NetworkSubscriber that carries a
 * log line of the parameters. The activity's optionType and selectedAsset must be set before
 * onAction runs.
 */
package app.nft.list.callbacks;

import android.os.Build;

import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.nft.NFTAuctionPresenter;

import app.client.core.data.json.mapper.LenientJsonMapper;
import app.main.core.network.base.ApiCallback;
import app.net.rx.subscriber.NetworkSubscriber;
import app.nft.options.OptionsDialog;
import app.dialog.ActionCallback;
import app.util.AppUtils;
import app.common.lib.net.request.RequestHelper;
import core.framework.mvp.data.json.JsonUtils;

import io.reactivex.Observable;

import java.util.HashMap;

public class NFTAuctionOffSellListener implements ActionCallback {

    public final NFTListActivity activity;

    public NFTAuctionOffSellListener(NFTListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Any other option type makes this action do nothing.
        if (activity.optionType == OptionsDialog.OptionType.UNSALE) {
            // An asset whose status equals the name of the auctioning enum constant gets a hint
            // dialog instead of a request.
            if (ProductStatusEnum.AUCTIONING.getName().equals(activity.selectedAsset.getStatus())) {
                activity.showSaleHintDialog();
            } else {
                NFTAuctionPresenter presenter = activity.auctionPresenter;
                // Without a presenter nothing is sent and no message is shown.
                if (presenter != null) {
                    String auctionNo = activity.selectedAsset.getAuctionNo();
                    // The auction number is stored on the presenter before subscribing, so it is
                    // already set when any callback of the subscription runs.
                    presenter.pendingAuctionNo = auctionNo;
                    HashMap map = new HashMap();
                    map.put("auctionNo", auctionNo);
                    ApiCallback api = presenter.api;
                    HashMap params = new HashMap();
                    params.put("auctionNo", auctionNo);
                    StringBuilder builder = new StringBuilder("");
                    builder.append(JsonUtils.gson.toJson(params));
                    LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.appContext);
                    // The token falls back to an empty string when no login entity is stored, so
                    // the call still goes out for a user who is not logged in.
                    Observable<BaseBean> observable = api.service.offSellBidding("application/json;charset=UTF-8",
                            "Android", Build.MODEL, AppUtils.getAppVersion(BaseApplication.appContext),
                            loginEntity != null ? loginEntity.getToken() : "", params);
                    RequestHelper requestHelper = presenter.getRequestHelper();
                    // Only this log line uses map; the request itself sends params, which holds
                    // the same single key and value.
                    StringBuilder logBuilder = new StringBuilder(
                            "GET /api/opactivity/auctionManager/offSellBidding \u53c2\u6570\uff1a");
                    logBuilder.append(LenientJsonMapper.gson.toJson(map));
                    String log = logBuilder.toString();
                    presenter.subscribe(observable, new NetworkSubscriber(presenter, requestHelper, true, "", log));
                }
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
