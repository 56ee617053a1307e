/*
 * Span click listener for the about-us screen. The constructor ignores its activity, and onClick
 * does nothing.
 */
package app.settings.listeners;

import android.view.View;

import app.client.ui.common.span.ClickableSpanLink;

import com.gallatix.ubanquan.activity.mine.AboutUsActivity;

public class AboutUsClickListener implements ClickableSpanLink.ClickableSpanListener {

    public AboutUsClickListener(AboutUsActivity activity) {

    }

    @Override
    public void onClick(View view) {
    }
}
