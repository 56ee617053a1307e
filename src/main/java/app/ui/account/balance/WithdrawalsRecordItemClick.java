/*
 * Routes clicks inside a withdrawals-record list item by the id of the clicked view. The
 * more-content view and the date-layout view open the month picker. The withdraw-layout view opens
 * the withdraw audit screen for that record, and any other id is ignored.
 */
package app.ui.account.balance;

import android.os.Bundle;
import android.view.View;

import app.client.ui.adapter.ItemClickCallback;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.account.account_balance.NFTAccountBalanceWithdrawAuditActivity;
import com.gallatix.ubanquan.activity.new_main.account.account_balance.WithdrawalsRecordActivity;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsResultRecordEntity;

public class WithdrawalsRecordItemClick implements ItemClickCallback {

    public final WithdrawalsRecordActivity activity;

    public WithdrawalsRecordItemClick(WithdrawalsRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Object data, int type, int position, View view) {
        // The cast runs before the switch, so data must be a WithdrawalsResultRecordEntity even
        // for ids that never use it, or a ClassCastException is thrown.
        WithdrawalsResultRecordEntity item = (WithdrawalsResultRecordEntity) data;
        switch (type) {
            case R.id.item_tvWithdrawalsContentMore:
            case R.id.record_llDateLayout:
                WithdrawalsRecordActivity.openMonthPicker(activity);
                break;
            case R.id.record_llWithdrawLayout:
                Bundle extras = new Bundle();
                // The record's bizId is the only extra, passed under the key bizId.
                extras.putString("bizId", item.getBizId());
                activity.navigate(extras, NFTAccountBalanceWithdrawAuditActivity.class, -1);
                break;
            default:
                break;
        }
    }
}
