package modules.client.core.network.observer.pay;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.pay.CommonOrderInfoAlipayEntity;
import com.gallatix.ubanquan.network.presenter.pay.PayOrderPresenter;

/**
 * Takes the signed Alipay order (appPaySign) and hands it to the presenter's PayView, which opens
 * the Alipay SDK with it. Failures are tagged 10071.
 */
public class AlipayOrderObserver extends ApiCallback2<BaseBean<CommonOrderInfoAlipayEntity>> {

    public final PayOrderPresenter presenter;

    public AlipayOrderObserver(PayOrderPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                               String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<CommonOrderInfoAlipayEntity> result) {
        if (presenter.getView() == null) {
            return;
        }
        // Only a successful reply with an order reaches the view.
        if (result == null || result.getSuccess() == null || !result.getSuccess() || result.getData() == null) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        presenter.getView().onAlipayOrder(result.getData());
    }

    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().showError(10071, code, message);
        }
    }
}
