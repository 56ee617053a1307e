package app.network.observer.nft.prepay;

import android.text.TextUtils;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.nft.pay.PrepayPresenter;

/**
 * Answer of a bid paid from the wallet balance (biddingByBalance): the order number goes to the
 * presenter's view, which then waits for the bidding result. Failures are tagged 10064 and go to
 * onPayFailure.
 */
public class PrepayCallback extends ApiCallback2<BaseBean<String>> {

    public final PrepayPresenter presenter;

    public PrepayCallback(PrepayPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                          String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<String> result) {
        if (presenter.getView() == null) {
            return;
        }
        // Without an order number there is nothing to wait for, so it counts as a failure.
        if (result == null || result.getSuccess() == null || !result.getSuccess() || TextUtils.isEmpty(result.getData())) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        presenter.getView().onTradeNoReceived(result.getData());
    }

    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().onPayFailure(10064, code, message);
        }
    }
}
