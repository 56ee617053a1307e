/*
 * Binds the activity's views by id into its public fields and routes back-button clicks to
 * onViewClicked, and unbind undoes all of it. The constructor must run against an inflated layout
 * that holds every id, because each lookup is a required one. unbind may run only once, since it
 * clears the activity reference and a second call then throws.
 */
package com.gallatix.ubanquan.activity.new_main.nfts;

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

public class NFTActivity_ViewBinding implements Unbinder {
    public NFTActivity activity;

    public View backButtonView;

    @UiThread
    public NFTActivity_ViewBinding(NFTActivity target, View source) {
        this.activity = target;
        // Each required lookup fails with an error naming the field if the id is absent or its
        // view has the wrong type.
        target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle,"field 'tvComponentActionBarTitle'", TextView.class);
        target.nftsUnit = Utils.findRequiredViewAsType(source, R.id.nftsUnit,"field 'nftsUnit'", TextView.class);
        target.nftsNumber = Utils.findRequiredViewAsType(source, R.id.nftsNumber,"field 'nftsNumber'", TextView.class);
        target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData,"field 'componentNoData'");
        target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView,"field 'smrvListView'", SwipeMenuRecyclerView.class);
        target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh,"field 'srlFresh'", VerticalSwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
        // Kept so unbind can remove the click listener.
        backButtonView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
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
        NFTActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first is what makes a repeated call reach the exception
            // above; the fields are then nulled so the activity no longer holds the views.
            activity = null;
            target.tvComponentActionBarTitle = null;
            target.nftsUnit = null;
            target.nftsNumber = null;
            target.componentNoData = null;
            target.smrvListView = null;
            target.srlFresh = null;
            backButtonView.setOnClickListener(null);
            backButtonView = null;
        }
    }
}
