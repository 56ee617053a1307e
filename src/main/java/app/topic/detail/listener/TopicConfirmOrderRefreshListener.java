/*
 * Handles a pull-to-refresh of the confirm-order page. Two seconds after the gesture it stops the
 * spinner, reloads the theme detail, resets the quantity text and reloads the balance, all through
 * fields of the activity. Each field is checked for null when the delayed task runs, so a missing
 * view or presenter just skips its step.
 */
package app.topic.detail.listener;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallatix.ubanquan.activity.new_main.topic.TopicConfirmOrderDetailActivity;

/**
 * SwipeRefreshLayout.OnRefreshListener for TopicConfirmOrderDetailActivity.
 * After a delay it stops the spinner, reloads the theme detail, restores the
 * selected number and queries the account balance.
 */
public class TopicConfirmOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TopicConfirmOrderDetailActivity activity;

    public TopicConfirmOrderRefreshListener(TopicConfirmOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The Handler is bound to the looper of the thread that calls onRefresh, so the task runs
        // on that thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.confirmOrder_sfRefreshLayout != null) {
                    activity.confirmOrder_sfRefreshLayout.setRefreshing(false);
                }
                if (null != activity.themeKey && null != activity.themeDetailPresenter) {
                    activity.themeDetailPresenter.loadThemeDetail(activity.themeKey, true);
                }
                // A buyNum of 0 is shown as 1, and any other value is shown as it is, so 3 gives
                // "3".
                if (activity.buyNum == 0) {
                    if (activity.activity_tvTopicSelectNumber != null)
                        activity.activity_tvTopicSelectNumber.setText(String.valueOf(1));
                } else {
                    if (activity.activity_tvTopicSelectNumber != null)
                        activity.activity_tvTopicSelectNumber.setText(String.valueOf(activity.buyNum));
                }
                if (null != activity.accountBalancePresenter) {
                    activity.accountBalancePresenter.loadAccountBalance(false);
                }
            }
        }, 2000);
    }
}
