package app.core.common.network.contract.topic.pay;

import app.net.mvp.api.base.ApiView;

/**
 * Receives the state of a theme order from CheckTopicPayResultPresenter.
 */
public interface CheckTopicPayResultView extends ApiView {

    /**
     * @param paySuccess the order has been paid
     * @param retry      the order is still pending, so asking again later may change the answer
     */
    void onPayResult(boolean paySuccess, boolean retry);
}
