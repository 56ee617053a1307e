/*
 * Clickable-span handler for the order agreement link. If the shared click guard allows it, it
 * opens the user agreement screen with the terms URL and a title. It then schedules a redraw of
 * the agreement text view 300 ms later.
 */
package app.ui.derivatives;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import app.click.ClickGuard;
import app.client.ui.common.span.ClickableSpanLink;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.agreement.UserAgreementActivity;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;
import com.gallatix.ubanquan.base.BaseApplication;

//协议
public class OrderAgreementClick implements ClickableSpanLink.ClickableSpanListener {

    public final ConfirmOrderActivity activity;

    public OrderAgreementClick(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        if (activity.clickGuard == null) {
            activity.clickGuard = new ClickGuard();
        }
        if (activity.clickGuard.isAllowed()) {
            //用户协议
            String url = String.format("%s/native/copyWriting?str=nftTermsService", AppUtils.getH5BaseUrl(BaseApplication.instance));
            // The agreement screen receives exactly two extras, under the keys url and title.
            Bundle param = new Bundle();
            param.putString("url", url);
            param.putString("title", activity.getString(R.string.auction_detail_nft_order_agreement1));
            activity.navigate(param, UserAgreementActivity.class, -1);
        }
        // The redraw is scheduled even when the guard blocks navigation. The runnable re-reads the
        // field, so a view cleared in the meantime is skipped.
        TextView text = activity.auctionOrderAgreement;
        if (text != null) {
            text.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TextView text = activity.auctionOrderAgreement;
                    if (text != null) {
                        text.postInvalidate();
                    }
                }
            }, 300);
        }
    }

}
