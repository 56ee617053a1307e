/*
 * Item-click callback for withdraw records that ignores its activity argument and only casts the
 * clicked data to a record entity.
 */
package app.ui.account.withdraw;

import android.view.View;

import app.client.ui.adapter.ItemClickCallback;
import com.gallatix.ubanquan.activity.new_main.account.withdraw.WithdrawRecordActivity;
import com.gallatix.ubanquan.network.entity.account.WithdrawRecordEntity;

public class WithdrawRecordClick implements ItemClickCallback {

    public WithdrawRecordClick(WithdrawRecordActivity activity) {
    }

    @Override
    public void onItemClicked(Object data, int type, int position, View view) {
        // If data is not a WithdrawRecordEntity, this cast throws ClassCastException.
        WithdrawRecordEntity it = (WithdrawRecordEntity) data;
        //此处不做详情跳转
    }

}
