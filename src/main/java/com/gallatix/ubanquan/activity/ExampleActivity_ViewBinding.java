/*
 * Binds ExampleActivity's views from an inflated root. The constructor assigns the title TextView
 * and keeps the back icon in backView so unbind can later detach its listener. Back clicks go
 * through ButterKnife's DebouncingOnClickListener to onViewClicked. unbind works once; a second
 * call throws.
 */
package com.gallatix.ubanquan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class ExampleActivity_ViewBinding implements Unbinder {
  public ExampleActivity target;

  public View backView;

  @UiThread
  public ExampleActivity_ViewBinding(final ExampleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another view type, so the layout
    // must contain both ids.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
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
    ExampleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
