package app.main.module.view.contract.nameauth;

import app.network.view.account.AccountPasswordView;

import com.gallatix.ubanquan.network.entity.nft.pay.PrepayOrderInfoEntity;

/**
 * A screen of the real-name and bidding flows. It is an AccountPasswordView, so the same screen
 * can load the real-name record through NameAuthInfoPresenter. Bidding results come from
 * PrepayPresenter and PrepayCallback. Every method is empty by default, because each screen
 * uses only some of them.
 */
public interface NameAuthView extends AccountPasswordView {

    /**
     * The prepay order of a bid.
     *
     * @param continuePay the value the caller passed to requestPrepay
     */
    default void onPrepayCreated(PrepayOrderInfoEntity prepayOrderInfo, boolean continuePay) {
    }

    /** A bid paid from the wallet balance went through; tradeNo is the server's order number. */
    default void onTradeNoReceived(String tradeNo) {
    }

    /** Paying a bid failed; code is the caller's request tag. */
    default void onPayFailure(int code, String errorCode, String message) {
    }

    /** The real-name application has been accepted. The default calls the other name. */
    default void onNameAuthSuccess() {
        showAuthSuccessDialog();
    }

    default void showAuthSuccessDialog() {
    }

    /** A progress message of a real-name request. */
    default void onPresenterMessage(String message) {
    }
}
