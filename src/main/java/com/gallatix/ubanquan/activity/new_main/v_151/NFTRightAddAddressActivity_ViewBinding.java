/*
 * Binds the add-address screen's layout to its activity. The title view is stored in the activity,
 * while the submit, address-select and back views each get a debouncing listener that forwards to
 * onViewClicked. Those three clickable views are kept in fields so that unbind can remove their
 * listeners later. unbind clears the title field and the listeners and drops the target, and it
 * can run only once.
 */
package com.gallatix.ubanquan.activity.new_main.v_151;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class NFTRightAddAddressActivity_ViewBinding implements Unbinder {
  public NFTRightAddAddressActivity target;

  public View nftRightAddSubmitView;
  public View addressSelectView;
  public View backView;

  @UiThread
  public NFTRightAddAddressActivity_ViewBinding(final NFTRightAddAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nftRightAddSubmit, "field 'nftRightAddSubmit' and method 'onViewClicked'");
    // The cast throws if the view is not a TextView; the result is not stored on the activity.
    Utils.castView(view, R.id.nftRightAddSubmit, "field 'nftRightAddSubmit'", TextView.class);
    nftRightAddSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These required lookups confirm only that the receiver and phone inputs exist as EditText
    // views; nothing is stored.
    Utils.findRequiredViewAsType(source, R.id.nftRightAddReceiverValue, "field 'nftRightAddReceiverValue'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.nftRightAddPhoneValue, "field 'nftRightAddPhoneValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nftRightAddAddressSelectValue, "field 'nftRightAddAddressSelectValue' and method 'onViewClicked'");
    Utils.castView(view, R.id.nftRightAddAddressSelectValue, "field 'nftRightAddAddressSelectValue'", TextView.class);
    addressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.nftRightAddAddressDetailValue, "field 'nftRightAddAddressDetailValue'", EditText.class);
    // The back button is looked up only for its click handler, so it gets no type check.
    view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "method 'onViewClicked'");
    backView = view;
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
    NFTRightAddAddressActivity target = this.target;
    // A target that is already null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComponentActionBarTitle = null;

    nftRightAddSubmitView.setOnClickListener(null);
    nftRightAddSubmitView = null;
    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
