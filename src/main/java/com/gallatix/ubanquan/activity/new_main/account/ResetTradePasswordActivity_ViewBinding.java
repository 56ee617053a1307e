/*
 * Binds the reset-trade-password screen's layout to its activity in the Butter Knife style. The
 * constructor looks up each required view in the source layout and assigns the typed ones to the
 * activity's fields. It wires the back, send-code and submit views to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the fields and removing the listeners.
 * unbind may run only once, and a second call throws.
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

public class ResetTradePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind clears it and uses the null to detect a repeat
     * call.
     */
    public ResetTradePasswordActivity target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    public View codeSendView;
    public View backView;
    public View confirmView;

    @UiThread
    public ResetTradePasswordActivity_ViewBinding(ResetTradePasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type. The
        // description string names the field in that error.
        target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        target.setTradePasswordPhone = Utils.findRequiredViewAsType(source, R.id.setTradePasswordPhone, "field 'setTradePasswordPhone'", TextView.class);
        // The description names both the field and the click method, because this view serves
        // both.
        View viewSend = Utils.findRequiredView(source, R.id.setTradePasswordCodeSend, "field 'setTradePasswordCodeSend' and method 'onViewClicked'");
        target.setTradePasswordCodeSend = Utils.castView(viewSend, R.id.setTradePasswordCodeSend, "field 'setTradePasswordCodeSend'", TextView.class);
        codeSendView = viewSend;
        // DebouncingOnClickListener drops taps that arrive in quick succession, which limits
        // repeated code requests from fast double taps.
        viewSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.setTradePasswordCodeInput = Utils.findRequiredViewAsType(source, R.id.setTradePasswordCodeInput, "field 'setTradePasswordCodeInput'", EditText.class);
        target.setTradePasswordPassInput = Utils.findRequiredViewAsType(source, R.id.setTradePasswordPassInput, "field 'setTradePasswordPassInput'", EditText.class);
        target.setTradePasswordConfInput = Utils.findRequiredViewAsType(source, R.id.setTradePasswordConfInput, "field 'setTradePasswordConfInput'", EditText.class);
        View viewBack = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onViewClicked'");
        // The cast result is discarded. It only checks that the back view is an ImageView, since
        // the activity has no field for it.
        Utils.castView(viewBack, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
        backView = viewBack;
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.setTradePasswordPhoneLayoutTop = Utils.findRequiredViewAsType(source, R.id.setTradePasswordPhoneLayoutTop, "field 'setTradePasswordPhoneLayoutTop'", LinearLayout.class);
        // These two are bound as plain Views without a cast, matching their View-typed fields.
        target.setTradePasswordPassInputView = Utils.findRequiredView(source, R.id.setTradePasswordPassInputView, "field 'setTradePasswordPassInputView'");
        target.setTradePasswordConfInputView = Utils.findRequiredView(source, R.id.setTradePasswordConfInputView, "field 'setTradePasswordConfInputView'");
        View viewSubmit = Utils.findRequiredView(source, R.id.accountBalanceChargeConfirm, "field 'accountBalanceChargeConfirm' and method 'onViewClicked'");
        Utils.castView(viewSubmit, R.id.accountBalanceChargeConfirm, "field 'accountBalanceChargeConfirm'", TextView.class);
        confirmView = viewSubmit;
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without fields are still looked up so missing or mistyped views fail early
        Utils.findRequiredViewAsType(source, R.id.setTradePasswordHint1, "field 'setTradePasswordHint1'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.setTradePasswordCodeHint, "field 'setTradePasswordCodeHint'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.setTradePasswordPhoneLayout, "field 'setTradePasswordPhoneLayout'", FrameLayout.class);
        Utils.findRequiredViewAsType(source, R.id.setTradePasswordPassHint, "field 'setTradePasswordPassHint'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.setTradePasswordPassInputLayout, "field 'setTradePasswordPassInputLayout'", FrameLayout.class);
        Utils.findRequiredViewAsType(source, R.id.setTradePasswordConfHint, "field 'setTradePasswordConfHint'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.slComponentActionBarStatus, "field 'slComponentActionBarStatus'", StatusLayout.class);
        Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarRightTextMenu, "field 'tvComponentActionBarRightTextMenu'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for clearing its fields after this.target is
        // set to null.
        ResetTradePasswordActivity target = this.target;
        if (target == null) {
            // A second unbind fails here rather than with a NullPointerException on the cleared
            // views below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvComponentActionBarTitle = null;
        target.setTradePasswordPhone = null;
        target.setTradePasswordCodeSend = null;
        target.setTradePasswordCodeInput = null;
        target.setTradePasswordPassInput = null;
        target.setTradePasswordConfInput = null;
        target.setTradePasswordPhoneLayoutTop = null;
        target.setTradePasswordPassInputView = null;
        target.setTradePasswordConfInputView = null;
        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable after unbinding.
        codeSendView.setOnClickListener(null);
        codeSendView = null;
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
