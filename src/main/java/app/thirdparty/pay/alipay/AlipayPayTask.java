package app.thirdparty.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * One Alipay payment, run on AlipayPayManager.executor. PayTask.payV2 opens the Alipay app (or its
 * H5 cashier) and blocks until the user finishes there; its resultStatus and memo go to the
 * manager's callbacks. Nothing is paid unless Alipay itself reports 9000.
 */
public class AlipayPayTask implements Runnable {

    public final AlipayPayManager manager;
    public final Activity activity;
    public final String orderInfo;

    public AlipayPayTask(AlipayPayManager manager, Activity activity, String orderInfo) {
        this.manager = manager;
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        String status;
        String memo;
        try {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            status = result != null ? result.get("resultStatus") : null;
            memo = result != null ? result.get("memo") : null;
        } catch (Throwable e) {
            // The SDK could not run the payment at all; report it as Alipay's generic failure.
            status = "4000";
            memo = e.getMessage();
        }
        manager.deliver(status, memo);
    }
}
