/*
 * Binds TradeListActivity's layout views into its fields and sends clicks from five views to its
 * one onViewClicked handler. The constructor looks up each view by id in the source view and
 * stores twelve of them in the activity's fields. It also keeps the five clickable views in this
 * class's own fields so unbind can later detach their listeners. unbind may run only once after
 * construction: it nulls the target, clears the activity's fields and removes every listener, and
 * a second call throws.
 */
package com.gallatix.ubanquan.activity.mine.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TradeListActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null marks that the bindings are already cleared, which
   * unbind checks first.
   */
  public TradeListActivity target;

  /**
   * The clickable views are kept here because four of them (pay type, trade type, action bar and
   * back) have no activity field, so unbind could not reach them any other way.
   */
  public View viewPayTimeLayout;

  public View viewBack;

  public View viewActionBar;

  public View viewTradeType;

  public View viewPayType;

  @UiThread
  public TradeListActivity_ViewBinding(final TradeListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, and the AsType form also
    // throws if the view is not of the given class. A layout without any of these ids therefore
    // fails here rather than later through a null field. The quoted strings only appear in that
    // error message.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    target.conditionVPayTypeValue = Utils.findRequiredViewAsType(source, R.id.conditionVPayTypeValue, "field 'conditionVPayTypeValue'", TextView.class);
    target.conditionVPayTypeIcon = Utils.findRequiredViewAsType(source, R.id.conditionVPayTypeIcon, "field 'conditionVPayTypeIcon'", ImageView.class);
    target.conditionVTradeTypeValue = Utils.findRequiredViewAsType(source, R.id.conditionVTradeTypeValue, "field 'conditionVTradeTypeValue'", TextView.class);
    target.conditionVTradeTypeIcon = Utils.findRequiredViewAsType(source, R.id.conditionVTradeTypeIcon, "field 'conditionVTradeTypeIcon'", ImageView.class);
    target.conditionLlSelectValue = Utils.findRequiredViewAsType(source, R.id.conditionLlSelectValue, "field 'conditionLlSelectValue'", LinearLayout.class);
    target.smrvListView = Utils.findRequiredViewAsType(source, R.id.smrvListView, "field 'smrvListView'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srlFresh, "field 'srlFresh'", VerticalSwipeRefreshLayout.class);
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    // The pay-time view is both a field and a click target. It is found once as a plain View under
    // the id conditionVPayTimeLayouts, cast to ConstraintLayout for the field, and the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.conditionVPayTimeLayouts, "field 'conditionVPayTimeLayout' and method 'onViewClicked'");
    target.conditionVPayTimeLayout = Utils.castView(view, R.id.conditionVPayTimeLayouts, "field 'conditionVPayTimeLayout'", ConstraintLayout.class);
    viewPayTimeLayout = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat click. All five listeners call
    // the same onViewClicked and pass the clicked view, so that handler has to branch on the view
    // to know which one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.conditionVPayTime = Utils.findRequiredViewAsType(source, R.id.conditionVPayTime, "field 'conditionVPayTime'", TextView.class);
    target.vMainTabDiv3 = Utils.findRequiredView(source, R.id.vMainTabDiv3, "field 'vMainTabDiv3'");
    // This view has no activity field; the description string names only the method, and it is
    // used only if the id is missing.
    view = Utils.findRequiredView(source, R.id.conditionVPayType, "method 'onViewClicked'");
    viewPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.conditionVTradeType, "method 'onViewClicked'");
    viewTradeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.componentActionBar, "method 'onViewClicked'");
    viewActionBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    viewBack = view;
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
    TradeListActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails loudly here instead of working
    // on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;
    target.conditionVPayTypeValue = null;
    target.conditionVPayTypeIcon = null;
    target.conditionVTradeTypeValue = null;
    target.conditionVTradeTypeIcon = null;
    target.conditionLlSelectValue = null;
    target.smrvListView = null;
    target.srlFresh = null;
    target.componentNoData = null;
    target.conditionVPayTimeLayout = null;
    target.conditionVPayTime = null;
    target.vMainTabDiv3 = null;

    // Removing each listener stops the retained views from calling into the cleared activity.
    // Nulling the fields afterwards leaves this binding holding no views.
    viewPayTimeLayout.setOnClickListener(null);
    viewPayTimeLayout = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewTradeType.setOnClickListener(null);
    viewTradeType = null;
    viewActionBar.setOnClickListener(null);
    viewActionBar = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
