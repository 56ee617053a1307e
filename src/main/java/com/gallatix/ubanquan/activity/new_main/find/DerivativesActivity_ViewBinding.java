/*
 * Binds DerivativesActivity to its layout. The refresh layout, the swipe-menu list and the
 * empty-state view go into the activity's fields. The back icon and the title get debounced click
 * listeners that call the activity's onClick. unbind may run only once; it clears those fields and
 * removes both listeners.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DerivativesActivity_ViewBinding implements Unbinder {
  public DerivativesActivity target;

  public View viewBack;

  public View viewTitle;

  @UiThread
  public DerivativesActivity_ViewBinding(final DerivativesActivity target, View source) {
    this.target = target;

    View view;
    target.activity_rlDerivativesRefresh = Utils.findRequiredViewAsType(source, R.id.activity_rlDerivativesRefresh, "field 'activity_rlDerivativesRefresh'", SwipeRefreshLayout.class);
    target.activity_rvDerivativesList = Utils.findRequiredViewAsType(source, R.id.activity_rvDerivativesList, "field 'activity_rvDerivativesList'", SwipeMenuRecyclerView.class);
    // No type is given, so the empty-state view is stored as a plain View of whatever kind the
    // layout uses.
    target.componentNoData = Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onClick'");
    // The cast result is discarded. It only checks that the back view is an ImageView, since the
    // activity has no field for it.
    Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle' and method 'onClick'");
    target.tvComponentActionBarTitle = Utils.castView(view, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    // Kept so unbind can remove this listener; the same view is also stored in the activity's
    // title field.
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DerivativesActivity target = this.target;
    // A repeated unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_rlDerivativesRefresh = null;
    target.activity_rvDerivativesList = null;
    target.componentNoData = null;
    target.tvComponentActionBarTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
