/*
 * Forwards an exchange-privilege response to NFTRightExchangeInfoPresenter's view. When the
 * envelope is unusable, onSuccess calls onError itself, so malformed bodies and request failures
 * reach the view through one method with the same code, 10079.
 */
package app.net.exchange;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.business.nft_right.exchange_info.NFTRightExchangeInfoPresenter;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.v_151.nft_right.ExchangePrivilegeVOListBean;

public class ExchangeInfoCallback extends ApiCallback2<BaseBean<ExchangePrivilegeVOListBean>> {

    public final NFTRightExchangeInfoPresenter presenter;

    public ExchangeInfoCallback(NFTRightExchangeInfoPresenter presenter, RequestHelper requestHelper, boolean showToast, String loadingTitle, String loadingMessage) {
        super(requestHelper, showToast, loadingTitle, loadingMessage);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<ExchangePrivilegeVOListBean> baseBeanBaseBean) {
        if (presenter.getView() != null) {
            // Checking getSuccess() against null before using it avoids unboxing a null Boolean. A
            // null success, a false success, or a true success with null data all take the
            // parse-error branch.
            if (baseBeanBaseBean != null && baseBeanBaseBean.getSuccess() != null && baseBeanBaseBean.getSuccess() && baseBeanBaseBean.getData() != null) {
                presenter.getView().onExchangeInfo(baseBeanBaseBean.getData());
            } else {
                onError(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            }
        }
    }

    @Override
    public void onError(String error, String ErrMsg) {
        // When the presenter has no view, the failure is not reported anywhere.
        if (presenter.getView() != null) {
            presenter.getView().onRequestFailed(10079, error, ErrMsg);
        }
    }
}
