/*
 * Handles a tap on the agreement link of the confirm-order page. It opens UserAgreementActivity on
 * a terms-of-service web page, then 300 ms later asks the type text view to redraw. The activity
 * reference is the only state, and the delayed task reads it again when it runs.
 */
package app.topic.detail.listener;

import android.os.Bundle;
import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.agreement.UserAgreementActivity;
import com.gallatix.ubanquan.activity.new_main.topic.TopicConfirmOrderDetailActivity;
import com.gallatix.ubanquan.base.BaseApplication;

import app.client.ui.common.span.ClickableSpanLink;
import app.util.AppUtils;

/**
 * ClickableSpanListener for TopicConfirmOrderDetailActivity.
 * Opens the terms page and redraws the type text shortly afterwards.
 */
public class TopicConfirmOrderAgreementClickListener implements ClickableSpanLink.ClickableSpanListener {

    public final TopicConfirmOrderDetailActivity activity;

    public TopicConfirmOrderAgreementClickListener(TopicConfirmOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page address is the H5 base URL from AppUtils with a fixed path and query appended,
        // so a base X gives X/native/copyWriting?str=termsService.
        String h5Url = String.format("%s/native/copyWriting?str=termsService",
                AppUtils.getH5BaseUrl(BaseApplication.instance));
        // The keys "url" and "title" are the extras handed to UserAgreementActivity through
        // navigate.
        Bundle bundle = new Bundle();
        bundle.putString("url", h5Url);
        bundle.putString("title", activity.getString(R.string.topic_coupon_protocol));
        activity.navigate(bundle, UserAgreementActivity.class, -1);

        if (activity.confirmOrderTvType != null) {
            activity.confirmOrderTvType.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because the field may have become null
                    // during the 300 ms delay.
                    if (activity.confirmOrderTvType != null)
                        activity.confirmOrderTvType.postInvalidate();
                }
            }, 300);
        }
    }
}
