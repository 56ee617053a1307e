/*
 * Binds the SetTradePasswordActivity fields to the views of a layout and wires its three clickable
 * views to onViewClicked. The constructor looks up each id in the source view, casts it to the
 * expected type and stores it in an activity field or a local. The back, code-send and confirm
 * views also get a DebouncingOnClickListener and are kept in fields so unbind can detach those
 * listeners. unbind clears the target reference and nulls every field it set, and it can run only
 * once per binding.
 */
package com.gallatix.ubanquan.activity.new_main.account;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class SetTradePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null target marks the binding as already
   * released.
   */
  public SetTradePasswordActivity target;

  /**
   * These three hold the clickable views only so that unbind can remove their listeners.
   */
  public View codeSendView;
  public View backView;
  public View confirmView;

  @UiThread
  public SetTradePasswordActivity_ViewBinding(SetTradePasswordActivity target, View source) {
    this.target = target;


    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // the source or the view has another type, so a layout that drops any of these ids fails here.
    target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle,
        "field 'tvComponentActionBarTitle'", TextView.class);
    target.setTradePasswordPhone = Utils.findRequiredViewAsType(source, R.id.setTradePasswordPhone,
        "field 'setTradePasswordPhone'", TextView.class);

    // The lookup and the cast are split so the raw view can be kept and given a listener; the
    // description names both the field and the click method for the error message.
    View view = Utils.findRequiredView(source, R.id.setTradePasswordCodeSend,
        "field 'setTradePasswordCodeSend' and method 'onViewClicked'");
    target.setTradePasswordCodeSend = Utils.castView(view, R.id.setTradePasswordCodeSend, "field" +
        " 'setTradePasswordCodeSend'", TextView.class);
    codeSendView = view;
    // The debounced listener filters rapid repeat taps and forwards the tap to onViewClicked,
    // which dispatches on the view id; the back and confirm views are wired the same way below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClicked(v);
      }
    });

    target.setTradePasswordCodeInput = Utils.findRequiredViewAsType(source, R.id.setTradePasswordCodeInput,
        "field 'setTradePasswordCodeInput'", EditText.class);

    target.setTradePasswordPassInput = Utils.findRequiredViewAsType(source, R.id.setTradePasswordPassInput,
        "field 'setTradePasswordPassInput'", EditText.class);

    target.setTradePasswordConfInput = Utils.findRequiredViewAsType(source, R.id.setTradePasswordConfInput,
        "field 'setTradePasswordConfInput'", EditText.class);

    // Views bound into locals, like this one, are only checked for presence and type; the activity
    // keeps no reference to them.
    StatusLayout slComponentActionBarStatus = Utils.findRequiredViewAsType(source, R.id.slComponentActionBarStatus,
        "field 'slComponentActionBarStatus'", StatusLayout.class);

    View view_back = Utils.findRequiredView(source, R.id.ivComponentActionBarBack,
        "field 'ivComponentActionBarBack' and method 'onViewClicked'");
    ImageView ivComponentActionBarBack = Utils.castView(view_back, R.id.ivComponentActionBarBack,
        "field 'ivComponentActionBarBack'", ImageView.class);
    backView = view_back;
    view_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClicked(v);
      }
    });
    TextView tvComponentActionBarRightTextMenu = Utils.findRequiredViewAsType(source,
        R.id.tvComponentActionBarRightTextMenu, "field 'tvComponentActionBarRightTextMenu'", TextView.class);
    ImageView ivComponentActionBarRightImageMenu = Utils.findRequiredViewAsType(source,
        R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);
    TextView setTradePasswordHint1 = Utils.findRequiredViewAsType(source, R.id.setTradePasswordHint1,
        "field 'setTradePasswordHint1'", TextView.class);
    target.setTradePasswordPhoneLayoutTop = Utils.findRequiredViewAsType(source, R.id.setTradePasswordPhoneLayoutTop,
        "field 'setTradePasswordPhoneLayoutTop'", LinearLayout.class);
    TextView setTradePasswordCodeHint = Utils.findRequiredViewAsType(source, R.id.setTradePasswordCodeHint,
        "field 'setTradePasswordCodeHint'", TextView.class);
    FrameLayout setTradePasswordPhoneLayout = Utils.findRequiredViewAsType(source, R.id.setTradePasswordPhoneLayout,
        "field 'setTradePasswordPhoneLayout'", FrameLayout.class);
    TextView setTradePasswordPassHint = Utils.findRequiredViewAsType(source, R.id.setTradePasswordPassHint,
        "field 'setTradePasswordPassHint'", TextView.class);
    TextView setTradePasswordConfHint = Utils.findRequiredViewAsType(source, R.id.setTradePasswordConfHint,
        "field 'setTradePasswordConfHint'", TextView.class);

    View view_confirm = Utils.findRequiredView(source, R.id.accountBalanceChargeConfirm,
        "field 'accountBalanceChargeConfirm' and method 'onViewClicked'");
    TextView accountBalanceChargeConfirm = Utils.castView(view_confirm, R.id.accountBalanceChargeConfirm,
        "field 'accountBalanceChargeConfirm'", TextView.class);
    confirmView = view_confirm;
    view_confirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onViewClicked(v);
      }
    });

    // Plain findRequiredView is enough here because these fields are declared as View, so no cast
    // is needed.
    target.setTradePasswordPassInputView = Utils.findRequiredView(source, R.id.setTradePasswordPassInputView, "field" +
        " 'setTradePasswordPassInputView'");
    FrameLayout setTradePasswordPassInputLayout = Utils.findRequiredViewAsType(source,
        R.id.setTradePasswordPassInputLayout, "field 'setTradePasswordPassInputLayout'", FrameLayout.class);
    target.setTradePasswordConfInputView = Utils.findRequiredView(source, R.id.setTradePasswordConfInputView, "field" +
        " 'setTradePasswordConfInputView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a second unbind
    // hits the check below and throws instead of clearing twice.
    SetTradePasswordActivity target = this.target;
    if (null == target) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Once these are null, the activity's own null checks, and its findViewById fallback for the
    // code-send label, are what keep later calls from failing.
    target.tvComponentActionBarTitle = null;
    target.setTradePasswordPhone = null;
    target.setTradePasswordCodeSend = null;
    target.setTradePasswordCodeInput = null;
    target.setTradePasswordPassInput = null;
    target.setTradePasswordConfInput = null;
    target.setTradePasswordPhoneLayoutTop = null;
    target.setTradePasswordPassInputView = null;
    target.setTradePasswordConfInputView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    codeSendView.setOnClickListener(null);
    codeSendView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
