/*
 * Binds the select dialog's views to its fields by id and sends taps on three views to the
 * dialog's onClick through debouncing listeners. The three clickable views are also kept here, so
 * that unbind can remove their listeners and clear the target's fields. unbind works once; a
 * second call throws.
 */
package com.gallatix.ubanquan.dialog.my_synthesis;

import android.view.View;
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

//设置碎片的选择
public class MySnthesisActivitySelectDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind fail with IllegalStateException.
   */
  public MySnthesisActivitySelectDialog target;

  /**
   * These three views are held only so that unbind can detach their click listeners.
   */
  public View popAreaView;
  public View chipButtonView;
  public View chipCancelView;
  @UiThread
  public MySnthesisActivitySelectDialog_ViewBinding(MySnthesisActivitySelectDialog target,
       View source) {
    this.target = target;


      // findRequiredView throws if the id is missing from the layout, and the message text names
      // the field and method in that error.
      View view = Utils.findRequiredView(source, R.id.pop_vAreaLayout, "field 'popVAreaLayout' and method 'onClick'");
      target.popVAreaLayout = view;
      this.popAreaView = view;
      // DebouncingOnClickListener ignores further taps until it re-enables itself, which stops a
      // double tap from sending two requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
    view = Utils.findRequiredView(source, R.id.dialog_llSynthesisChipButton, "field 'dialogLlSynthesisChipButton' and method 'onClick'");
    // The cast result is discarded; the call only checks that the view is a LinearLayout and
    // throws if it is not.
    Utils.castView(view, R.id.dialog_llSynthesisChipButton, "field 'dialogLlSynthesisChipButton'", LinearLayout.class);
    this.chipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });


      target.dialogTvSynthesisChipCancelTitle = Utils.findRequiredViewAsType(source, R.id.dialog_tvSynthesisChipCancelTitle, "field 'dialogTvSynthesisChipCancelTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_llSynthesisChipCancelLayout, "field 'dialogLlSynthesisChipCancelLayout' and method 'onClick'");
    Utils.castView(view, R.id.dialog_llSynthesisChipCancelLayout, "field 'dialogLlSynthesisChipCancelLayout'", LinearLayout.class);
    this.chipCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
    target.dialogLlSynthesisChipRecycleList = Utils.findRequiredViewAsType(source, R.id.dialog_llSynthesisChipRecycleList, "field 'dialogLlSynthesisChipRecycleList'", SwipeMenuRecyclerView.class);
    target.dialogVsrlSynthesisChipRefresh = Utils.findRequiredViewAsType(source, R.id.dialog_vsrlSynthesisChipRefresh, "field 'dialogVsrlSynthesisChipRefresh'", VerticalSwipeRefreshLayout.class);
    // The "outside" view is checked for presence and type but is not stored anywhere.
    Utils.findRequiredViewAsType(source, R.id.outside, "field 'outside'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySnthesisActivitySelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are cleared so that the activity no longer points at the released views.
    target.dialogTvSynthesisChipCancelTitle = null;
    target.dialogLlSynthesisChipRecycleList = null;
    target.dialogVsrlSynthesisChipRefresh = null;

    this.popAreaView.setOnClickListener(null);
    this.popAreaView = null;
    this.chipButtonView.setOnClickListener(null);
    this.chipButtonView = null;
    this.chipCancelView.setOnClickListener(null);
    this.chipCancelView = null;

  }
}
