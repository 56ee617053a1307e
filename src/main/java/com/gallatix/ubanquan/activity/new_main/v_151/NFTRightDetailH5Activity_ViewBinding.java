/*
 * Binds NFTRightDetailH5Activity's views from a source View and routes clicks on the title and
 * back arrow to its onViewClicked. The constructor looks up each id, assigns title, webview,
 * refresh layout and progress bar to the activity's fields, and keeps the two clickable views so
 * unbind can detach their listeners. unbind may run once: it nulls the activity fields and
 * listeners, and a second call throws.
 */
package com.gallatix.ubanquan.activity.new_main.v_151;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class NFTRightDetailH5Activity_ViewBinding implements Unbinder {
    public NFTRightDetailH5Activity target;

    public View titleView;

    public View backView;

    @UiThread
    public NFTRightDetailH5Activity_ViewBinding(final NFTRightDetailH5Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id; the title
        // is kept as a plain View in titleView and cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle' and method 'onViewClicked'");
        target.tvComponentActionBarTitle = Utils.castView(view, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        titleView = view;
        // Butter Knife's DebouncingOnClickListener drops taps that arrive too soon after the
        // previous one, before onViewClicked's own clickFilter check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "", WebView.class);
        target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", SwipeRefreshLayout.class);
        target.webviewProgress = Utils.findRequiredViewAsType(source, R.id.webviewProgress, "field 'webviewProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NFTRightDetailH5Activity target = this.target;
        // Clearing target before the fields makes a repeated unbind hit this exception instead of
        // nulling everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComponentActionBarTitle = null;
        target.webview = null;
        target.srlFresh = null;
        target.webviewProgress = null;

        titleView.setOnClickListener(null);
        titleView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
