package app.core.main.mvp.view.account;

import app.net.mvp.api.base.ApiView;

import com.gallatix.ubanquan.network.entity.account.WithdrawalsRecordEntity;

import java.util.List;

/**
 * Receives one page of balance withdrawals, grouped by month, from AccountListWithdrawsPresenter.
 */
public interface WithdrawalsView extends ApiView {

    /**
     * @param records month groups of one page, never null
     * @param hasMore true while later pages exist
     */
    void onRecordsLoaded(List<WithdrawalsRecordEntity> records, boolean hasMore);
}
