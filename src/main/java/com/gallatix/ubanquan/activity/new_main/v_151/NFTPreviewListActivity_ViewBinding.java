/*
 * Connects the preview activity's fields and click handler to views in an inflated layout. The
 * constructor looks up the pager and the position label by id, and wires both the label and the
 * close button to onViewClicked through debouncing listeners. The two clickable views are kept so
 * that unbind can detach their listeners, set the activity fields to null and drop the target.
 */
package com.gallatix.ubanquan.activity.new_main.v_151;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class NFTPreviewListActivity_ViewBinding implements Unbinder {
  public NFTPreviewListActivity target;

  public View previewPositionView;
  public View previewCloseView;

  @UiThread
  public NFTPreviewListActivity_ViewBinding(final NFTPreviewListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.previewListViewPager = Utils.findRequiredViewAsType(source, R.id.previewListViewPager, "field 'previewListViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.previewPosition, "field 'previewPosition' and method 'onViewClicked'");
    target.previewPosition = Utils.castView(view, R.id.previewPosition, "field 'previewPosition'", TextView.class);
    previewPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.previewClose, "method 'onViewClicked'");
    previewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NFTPreviewListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewListViewPager = null;
    target.previewPosition = null;

    previewPositionView.setOnClickListener(null);
    previewPositionView = null;
    previewCloseView.setOnClickListener(null);
    previewCloseView = null;
  }
}
