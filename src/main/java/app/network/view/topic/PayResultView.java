package app.network.view.topic;

import modules.client.core.network.view.topic.TopicVerifyTradePasswordView;

import com.gallatix.ubanquan.network.entity.topic.TopicGetPrepareNoEntity;

/**
 * An order-confirm screen: it verifies the trade password (so it is a
 * TopicVerifyTradePasswordView) and then pays. Theme purchases report through
 * TopicWalletPayPanicBuyPresenter and ThemeBalancePayObserver. Every method is empty by default,
 * because each screen uses only some of them.
 */
public interface PayResultView extends TopicVerifyTradePasswordView {

    /** The prepare number of a theme order, to be paid by Alipay or WeChat. */
    default void onPrepareNoSuccess(TopicGetPrepareNoEntity.DataDTO prepareNo) {
    }

    /**
     * The result of paying a theme order from the wallet balance.
     *
     * @param orderNo the order number the server returned; empty when it returned none
     */
    default void onWalletPayResult(boolean success, String orderNo) {
    }

    /** Nothing is left to pay for the order. */
    default void onNoPayNeeded() {
    }
}
