package app.common.core.contract.account.withdraw;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.account.WithdrawRecordEntity;

import java.util.List;

/**
 * Receives one page of withdrawal records from WithdrawRecordPresenter.
 */
public interface WithdrawRecordView extends ApiView {

    /** WithdrawRecordPresenter reports a failed load through showError; the screen takes it as onRequestFailed. */
    @Override
    default void showError(int code, String errorCode, String message) {
        onRequestFailed(code, errorCode, message);
    }

    /**
     * @param records  one page, never null
     * @param hasNext  true while later pages exist
     * @param sysTime  the server time of the reply
     */
    void onRecordsLoaded(List<WithdrawRecordEntity> records, boolean hasNext, long sysTime);
}
