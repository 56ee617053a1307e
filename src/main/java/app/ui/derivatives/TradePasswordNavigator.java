/*
 * Button actions whose primary opens the set-trade-password screen for a result, with request code
 * 10029 and no extras; the secondary action leaves everything unchanged.
 */
package app.ui.derivatives;

import app.dialog.ActionCallback;
import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

public class TradePasswordNavigator implements ActionCallback {

    public final ConfirmOrderActivity activity;

    public TradePasswordNavigator(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimary() {
        //设置交易密码
        activity.navigate(null, SetTradePasswordActivity.class, 10029);
    }

    @Override
    public void onSecondary() {
        //不做操作
    }

}
