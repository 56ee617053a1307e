/*
 * Binds MySynthesisActivity's title, pull-to-refresh layout, list and help icon from a source
 * view. Clicks on the help icon and on the finish row go to the activity's onClick through
 * debouncing listeners. unbind can run only once: it nulls three activity fields and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.gallatix.ubanquan.activity.new_main.my_synthesis;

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
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MySynthesisActivity_ViewBinding implements Unbinder {
  public MySynthesisActivity target;

  public View helpView;

  public View finishView;

  @UiThread
  public MySynthesisActivity_ViewBinding(MySynthesisActivity target, View source) {
    this.target = target;

    View view;
    // The help icon is both stored in a field and clickable, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.activity_ivMySynthesisHelp, "field 'activityIvMySynthesisHelp' and method 'onClick'");
    target.activityIvMySynthesisHelp = Utils.castView(view, R.id.activity_ivMySynthesisHelp, "field 'activityIvMySynthesisHelp'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitySrlMySynthesisFresh = Utils.findRequiredViewAsType(source, R.id.activity_srlMySynthesisFresh, "field 'activitySrlMySynthesisFresh'", VerticalSwipeRefreshLayout.class);
    target.activitySmrMySynthesisListView = Utils.findRequiredViewAsType(source, R.id.activity_smrMySynthesisListView, "field 'activitySmrMySynthesisListView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_llMySynthesisFinish, "field 'activityLlMySynthesisFinish' and method 'onClick'");
    // Checks that the finish row is a LinearLayout but assigns no activity field. Only finishView
    // keeps it, so unbind can remove its listener.
    Utils.castView(view, R.id.activity_llMySynthesisFinish, "field 'activityLlMySynthesisFinish'", LinearLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.my_synthesis_title = Utils.findRequiredViewAsType(source, R.id.my_synthesis_title, "field 'my_synthesis_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySynthesisActivity target = this.target;
    // target is null after a first unbind, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySrlMySynthesisFresh = null;
    target.activitySmrMySynthesisListView = null;
    target.my_synthesis_title = null;

    // Removing each listener drops the captured activity reference from the help icon and the
    // finish row.
    helpView.setOnClickListener(null);
    helpView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
