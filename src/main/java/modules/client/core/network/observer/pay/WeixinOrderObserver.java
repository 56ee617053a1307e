/*
 * Routes the reply of the WeChat order request to the presenter's view. An order with data reaches
 * onWeixinOrder, and anything else goes through onFailure, which shows the error on the view. Both
 * methods check the view first, so a reply that arrives after the view has detached does nothing.
 */
package modules.client.core.network.observer.pay;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.pay.WeixinPayOrderEntity;
import com.gallatix.ubanquan.network.presenter.pay.PayOrderPresenter;

/**
 * Takes the WeChat unified order and hands it to the presenter's PayView, which opens WeChat pay
 * with it. Failures are tagged 10072.
 */
public class WeixinOrderObserver extends ApiCallback2<BaseBean<WeixinPayOrderEntity>> {

    public final PayOrderPresenter presenter;

    public WeixinOrderObserver(PayOrderPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                               String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<WeixinPayOrderEntity> result) {
        if (presenter.getView() == null) {
            return;
        }
        // A null reply, a null or false success flag and missing data all count as a conversion
        // error, so onWeixinOrder is never given null.
        if (result == null || result.getSuccess() == null || !result.getSuccess() || result.getData() == null) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        presenter.getView().onWeixinOrder(result.getData());
    }

    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().showError(10072, code, message);
        }
    }
}
