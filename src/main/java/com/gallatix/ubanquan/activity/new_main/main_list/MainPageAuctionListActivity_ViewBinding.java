/*
 * Connects MainPageAuctionListActivity's fields to the views in its inflated layout, and sends
 * clicks on the title and back views through debouncing listeners to onViewClicked. The back view
 * only gets the click listener and is not stored in an activity field. Both clicked views are kept
 * here so unbind can remove their listeners. unbind clears the activity's four view fields and may
 * run only once, since a repeat throws IllegalStateException.
 */
package com.gallatix.ubanquan.activity.new_main.main_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MainPageAuctionListActivity_ViewBinding implements Unbinder {
    public MainPageAuctionListActivity target;
    public View titleView;
    public View backView;

    @UiThread
    public MainPageAuctionListActivity_ViewBinding(final MainPageAuctionListActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and the method, because a missing id is reported with
        // this text when the lookup throws.
        view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle' and method 'onViewClicked'");
        target.tvComponentActionBarTitle = Utils.castView(view, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Stored as a plain View, since the activity only changes its visibility.
        target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
        target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
        target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
        // Looked up only to receive the click, so nothing is stored in the activity.
        view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainPageAuctionListActivity target = this.target;
        // A null target means unbind has already run, so it fails before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComponentActionBarTitle = null;
        target.componentNoData = null;
        target.smrvListView = null;
        target.srlFresh = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // into the activity after unbind.
        titleView.setOnClickListener(null);
        titleView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
