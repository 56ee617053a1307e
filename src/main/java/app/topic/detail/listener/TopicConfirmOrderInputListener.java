package app.topic.detail.listener;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gallatix.ubanquan.activity.new_main.topic.TopicConfirmOrderDetailActivity;

import framework.dialog.support.DialogManager;

/**
 * DialogManager for the password input in TopicConfirmOrderDetailActivity.
 * Makes the input focusable, shows the soft keyboard on a tap of the input layout
 * and focuses the input after a short delay.
 */
public class TopicConfirmOrderInputListener implements DialogManager {

    public final TopicConfirmOrderDetailActivity activity;

    public TopicConfirmOrderInputListener(TopicConfirmOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        // Both flags are set before any focus request. On a touch device, requestFocus has no
        // effect on a view that isn't focusable in touch mode.
        activity.passwordDialog.inputEdit.setFocusable(true);
        activity.passwordDialog.inputEdit.setFocusableInTouchMode(true);

        // Tapping the layout asks for the keyboard only when it is currently hidden, so a tap
        // while it is open does nothing.
        activity.passwordDialog.inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manager is fetched once and cached on the activity. The delayed task below
                // shares it.
                if (null == activity.inputMethodManager) {
                    activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                // The keyboard is hidden when the visible frame reaches the bottom of the decor view
                int height = activity.getWindow().getDecorView().getHeight();
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                if (height - rect.bottom == 0) {
                    activity.inputMethodManager.showSoftInput(activity.passwordDialog.inputEdit, 0);
                }
            }
        });

        // Focus and the keyboard are requested 200 ms after onShow. The null checks cover the
        // dialog being released by its dismiss callback in that time.
        activity.passwordDialog.inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.passwordDialog != null && activity.passwordDialog.inputEdit != null) {
                    if (null == activity.inputMethodManager) {
                        activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    activity.passwordDialog.inputEdit.requestFocus();
                    activity.inputMethodManager.showSoftInput(activity.passwordDialog.inputEdit, 0);
                }
            }
        }, 200);
    }
}
