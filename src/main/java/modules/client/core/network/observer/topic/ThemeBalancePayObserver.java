package modules.client.core.network.observer.topic;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.topic.TopicWalletPayPanicBuyPresenter;

/**
 * Answer of paying a theme order from the wallet balance (themeByBalance). The server's answer
 * decides: a successful reply gives onWalletPayResult(true, order number), an unsuccessful one
 * onWalletPayResult(false, ""). A failed request is tagged 10080.
 */
public class ThemeBalancePayObserver extends ApiCallback2<BaseBean> {

    public final TopicWalletPayPanicBuyPresenter presenter;

    public ThemeBalancePayObserver(TopicWalletPayPanicBuyPresenter presenter, RequestHelper requestHelper,
                                   boolean showLoading, String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean result) {
        if (presenter.getView() == null) {
            return;
        }
        boolean paid = result != null && Boolean.TRUE.equals(result.getSuccess());
        // The reply's data is the order number; it is empty when the server sent none.
        String orderNo = paid && result.getData() != null ? String.valueOf(result.getData()) : "";
        presenter.getView().onWalletPayResult(paid, orderNo);
    }

    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().showError(10080, code, message);
        }
    }
}
