/*
 * Connects RightsInterestsActivity to its inflated layout. The constructor finds each required
 * view by id under source, puts the typed views into the activity's fields, and sends clicks on
 * the title and back views through debouncing listeners to target.onClick. The two clicked views
 * are kept on this object so that unbind can remove their listeners later. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.status.StatusLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Holds the activity and the two click-wired views between binding and unbind, which is the only
 * place they are released.
 */
public class RightsInterestsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    public RightsInterestsActivity target;
    /**
     * The title view, kept only so unbind can remove its click listener.
     */
    public View titleView;
    public View backView;

    /**
     * Must run on the UI thread. Each findRequired call throws if the id is missing from source,
     * and the quoted description names the field in that error, so a layout without one of these
     * ids fails right here.
     */
    @UiThread
    public RightsInterestsActivity_ViewBinding(final RightsInterestsActivity target, View source) {
        this.target = target;

        View view;
        target.vMainTabDiv = Utils.findRequiredView(source, R.id.vMainTabDiv, "field 'vMainTabDiv'");
        StatusLayout statusLayout = Utils.findRequiredViewAsType(source, R.id.slComponentActionBarStatus, "field 'slComponentActionBarStatus'", StatusLayout.class);
        // The description names both the field and the onClick method because this view serves as
        // both.
        view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle' and method 'onClick'");
        target.tvComponentActionBarTitle = Utils.castView(view, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        titleView = view;
        // The debouncing listener drops taps that arrive too quickly after an accepted one, and
        // then passes the clicked view to the activity, which can tell title from back by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        ImageView rightImageMenu = Utils.findRequiredViewAsType(source, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);
        target.activityTvConfirmOrderContent = Utils.findRequiredViewAsType(source, R.id.activity_tvConfirmOrderContent, "field 'activityTvConfirmOrderContent'", TextView.class);
        target.activity_swConfirmOrderList = Utils.findRequiredViewAsType(source, R.id.activity_swConfirmOrderList, "field 'activity_swConfirmOrderList'", SwipeMenuRecyclerView.class);
        // Same pattern as the title: the lookup, then the cast, then the view is kept, then the
        // debounced click forwards to target.onClick.
        view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onClick'");
        ImageView backImage = Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.activityRighetInterestsRefresh = Utils.findRequiredViewAsType(source, R.id.activity_righetInterestsRefresh, "field 'activityRighetInterestsRefresh'", SwipeRefreshLayout.class);
        target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    }

    /**
     * Clears the activity's view fields and removes both listeners so that the views no longer
     * reach the activity after it is torn down.
     */
    @Override
    @CallSuper
    public void unbind() {
        RightsInterestsActivity target = this.target;
        // The null target works as the already-unbound flag, so a second call fails here before
        // touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComponentActionBarTitle = null;
        target.activityTvConfirmOrderContent = null;
        target.activity_swConfirmOrderList = null;
        target.activityRighetInterestsRefresh = null;
        target.componentNoData = null;

        // The listeners are removed before the references are dropped, because the views would
        // otherwise keep their listeners, which hold the activity.
        titleView.setOnClickListener(null);
        titleView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
