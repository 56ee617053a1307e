/*
 * Resets the trade list filter state when the pay type popup closes: it clears popupShowing and
 * payTypeExpanded, hides the vMainTabDiv3 divider, dismisses and drops the popup, and passes -1 to
 * sendTabIndex as the other close paths do.
 */
package app.trade.list;

import android.view.View;

import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;

import app.client.ui.popup.DismissCallback;

public class PayTypePopupDismissListener implements DismissCallback {

    public final TradeListActivity activity;

    public PayTypePopupDismissListener(TradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupShowing = false;
        activity.vMainTabDiv3.setVisibility(View.GONE);

        activity.payTypePopup.dismiss();
        if (activity.payTypePopup != null) {
            activity.payTypePopup = null;
        }

        TradeListActivity.sendTabIndex(activity, -1);
        activity.payTypeExpanded = false;
    }
}
