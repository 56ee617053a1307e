/*
 * Finds the list activity's title, empty-state view, list and refresh layout in the source view
 * and stores them in its fields. It also routes back-arrow taps to onViewClicked. unbind undoes
 * all of this and may run only once.
 */
package com.gallatix.ubanquan.activity.new_main.detail_topage;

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

public class DetailAuctionRecordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are active; null marks them as cleared.
     */
    public DetailAuctionRecordActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View backView;

    @UiThread
    public DetailAuctionRecordActivity_ViewBinding(final DetailAuctionRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
        target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
        target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeated taps before forwarding one to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailAuctionRecordActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null; only the title and refresh-layout uses
        // in the activity check for that.
        target.tvComponentActionBarTitle = null;
        target.componentNoData = null;
        target.smrvListView = null;
        target.srlFresh = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
