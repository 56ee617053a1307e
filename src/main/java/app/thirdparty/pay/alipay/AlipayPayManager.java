package app.thirdparty.pay.alipay;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.thirdparty.pay.alipay.callback.AlipayPayCallback;

/**
 * App-wide Alipay payment entry. Screens put the signed order string in orderInfo, submit an
 * AlipayPayTask to executor (the SDK call blocks, so it must not run on the main thread) and get the
 * result on the main thread through the callback they set. The singleton keeps one callback per
 * field; screens set it under the name listener, payListener or callback, and every one that is set
 * is told.
 */
public class AlipayPayManager {

    /** Resolved payment: Alipay's resultStatus for a successful payment. */
    public static final String STATUS_SUCCESS = "9000";

    public static class Holder {
        public static final AlipayPayManager INSTANCE = new AlipayPayManager();
        public static final AlipayPayManager instance = INSTANCE;
    }

    /** Runs the blocking PayTask calls one at a time. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** The order string last handed to Alipay. */
    public String orderInfo;

    public AlipayPayCallback listener;
    public AlipayPayCallback payListener;
    public AlipayPayCallback callback;

    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Passes Alipay's answer to the callbacks on the main thread. Only resultStatus 9000 counts as
     * paid; anything else (6001 cancelled, 4000 failed, 8000 still processing, no answer) is a
     * failure with Alipay's memo.
     */
    void deliver(final String resultStatus, final String memo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AlipayPayCallback cb : callbacks()) {
                    if (STATUS_SUCCESS.equals(resultStatus)) {
                        cb.onPaySuccess();
                    } else {
                        cb.onPayFailure(resultStatus, memo);
                    }
                }
            }
        });
    }

    private List<AlipayPayCallback> callbacks() {
        List<AlipayPayCallback> list = new ArrayList<>();
        for (AlipayPayCallback cb : new AlipayPayCallback[]{listener, payListener, callback}) {
            if (cb != null && !list.contains(cb)) {
                list.add(cb);
            }
        }
        return list;
    }
}
