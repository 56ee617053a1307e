/*
 * Binds ExampleFragment's views with ButterKnife: the constructor keeps the target and looks up
 * componentNoData in the source view, and findRequiredView throws IllegalStateException when that
 * id is absent from it.
 */
package com.gallatix.ubanquan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class ExampleFragment_ViewBinding implements Unbinder {
  public ExampleFragment target;

  @UiThread
  public ExampleFragment_ViewBinding(ExampleFragment target, View source) {
    this.target = target;

    Utils.findRequiredView(source, R.id.componentNoData, "field 'componentNoData'");
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
