/*
 * Resets the trade list state when the trade type popup closes: it clears popupShowing and
 * tradeTypeExpanded, hides the vMainTabDiv3 divider, dismisses and drops the popup, and passes -1
 * to sendTabIndex.
 */
package app.trade.list;

import android.view.View;

import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;

import app.client.ui.popup.DismissCallback;

public class TradeTypePopupDismissListener implements DismissCallback {

    public final TradeListActivity activity;

    public TradeTypePopupDismissListener(TradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupShowing = false;
        activity.vMainTabDiv3.setVisibility(View.GONE);

        activity.tradeTypePopup.dismiss();
        if (activity.tradeTypePopup != null) {
            activity.tradeTypePopup = null;
        }

        TradeListActivity.sendTabIndex(activity, -1);
        activity.tradeTypeExpanded = false;
    }
}
