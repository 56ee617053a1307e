/*
 * Click handler that forwards the click to the load-more view and then opens the invalid-voucher
 * screen with no extras, but only when the activity's click guard allows it.
 */
package app.ui.account.voucher;

import android.view.View;

import app.click.ClickGuard;
import com.gallatix.ubanquan.activity.new_main.account.voucher.VoucherActivity;
import com.gallatix.ubanquan.activity.new_main.account.voucher.VoucherInvalidActivity;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;

public class VoucherClickListener implements View.OnClickListener {

    public final VoucherActivity activity;

    public final MyLoadMoreView loadMoreView;

    public VoucherClickListener(VoucherActivity activity, MyLoadMoreView loadMoreView) {
        this.activity = activity;
        this.loadMoreView = loadMoreView;
    }

    @Override
    public void onClick(View v) {
        // The guard is created lazily on the activity, so every handler that uses this field
        // checks the same guard.
        if (activity.clickGuard == null) {
            activity.clickGuard = new ClickGuard();
        }
        if (activity.clickGuard.isAllowed()) {
            loadMoreView.onClick(v);
            activity.navigate(null, VoucherInvalidActivity.class, -1);
        }
    }

}
