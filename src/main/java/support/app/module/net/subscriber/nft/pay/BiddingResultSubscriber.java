/*
 * Maps one reply of the payment-result query onto the presenter's view. A reply that is
 * unsuccessful or has no status goes through onFailure as a parse error, so the view learns of it
 * through the same onPayFailed call as a failed request. Once the view has detached, every outcome
 * is dropped.
 */
package support.app.module.net.subscriber.nft.pay;

import app.common.lib.net.request.RequestHelper;
import core.app.main.network.base.ApiCallback2;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.presenter.nft.pay.CheckPayResultPresenter;

/**
 * Answer of getBiddingResult for a bid payment. The status in the reply's data: 0 is still
 * processing (the view asks again), 1 is paid, anything else is a failed payment. Failures of
 * the request itself are tagged 10062.
 */
public class BiddingResultSubscriber extends ApiCallback2<BaseBean<Integer>> {

    public static final int STATUS_PROCESSING = 0;
    public static final int STATUS_SUCCESS = 1;

    public final CheckPayResultPresenter presenter;

    public BiddingResultSubscriber(CheckPayResultPresenter presenter, RequestHelper requestHelper, boolean showLoading,
                                   String loadingMessage, String requestInfo) {
        super(requestHelper, showLoading, loadingMessage, requestInfo);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean<Integer> result) {
        if (presenter.getView() == null) {
            return;
        }
        // getSuccess() is a boxed Boolean, so null is tested before unboxing and counts as
        // unsuccessful.
        if (result == null || result.getSuccess() == null || !result.getSuccess() || result.getData() == null) {
            onFailure(CODE_PARSE_ERROR, BaseApplication.getStringRes(R.string.network_data_convert_error));
            return;
        }
        int status = result.getData();
        if (status == STATUS_PROCESSING) {
            presenter.getView().retryQuery();
        } else {
            // Any non-zero status lands here: 1 shows a paid result, while 2 or -1 both show a
            // failure.
            presenter.getView().showResult(status == STATUS_SUCCESS);
        }
    }

    @Override
    public void onFailure(String code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().onPayFailed(10062, code, message);
        }
    }
}
