/*
 * Connects WithdrawalsRecordActivity to its layout's views by ID. Most lookups are stored in the
 * activity's fields, and two header lookups are discarded after the check. The back icon and the
 * date filter row get debouncing listeners that forward to onViewClicked. Both are kept here so
 * unbind can remove those listeners after nulling the activity's fields, and unbind may run only
 * once.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.status.StatusLayout;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WithdrawalsRecordActivity_ViewBinding implements Unbinder {
  public WithdrawalsRecordActivity target;

  /**
   * The back icon is kept only for unbinding; the activity has no field for it.
   */
  public View backView;

  public View dateLayoutView;

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target, View source) {
    this.target = target;

    target.slComponentActionBarStatus = Utils.findRequiredViewAsType(source, R.id.slComponentActionBarStatus, "field 'slComponentActionBarStatus'", StatusLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onViewClicked'");
    Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
    backView = view;
    // Both listeners call onViewClicked, which picks the action from the view's ID; rapid repeat
    // clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // Both right-side menu lookups discard their results; they only check that the views exist
    // with the expected types.
    Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarRightTextMenu, "field 'tvComponentActionBarRightTextMenu'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);
    target.componentActionRecycleView = Utils.findRequiredViewAsType(source, R.id.componentActionRecycleView, "field 'componentActionRecycleView'", SwipeMenuRecyclerView.class);
    // The no-data view is stored as a plain View, with no type check.
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    target.component_nodata_refresh = Utils.findRequiredViewAsType(source, R.id.component_nodata_refresh, "field 'component_nodata_refresh'", VerticalSwipeRefreshLayout.class);
    target.record_tvDate = Utils.findRequiredViewAsType(source, R.id.record_tvDate, "field 'record_tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_llDateLayout, "field 'record_llDateLayout' and method 'onViewClicked'");
    target.record_llDateLayout = Utils.castView(view, R.id.record_llDateLayout, "field 'record_llDateLayout'", LinearLayout.class);
    dateLayoutView = view;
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
    WithdrawalsRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slComponentActionBarStatus = null;
    target.tvComponentActionBarTitle = null;
    target.componentActionRecycleView = null;
    target.componentNoData = null;
    target.component_nodata_refresh = null;
    target.record_tvDate = null;
    target.record_llDateLayout = null;

    // The listeners capture the activity, so removing them lets it be released if the views live
    // longer.
    backView.setOnClickListener(null);
    backView = null;
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
  }
}
