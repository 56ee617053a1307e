/*
 * Connects the activity's annotated fields to views in the inflated layout and wires the action
 * bar back button to finish the activity; unbind reverses this. The constructor looks up each id
 * through Utils, which fails with an exception when a required id is missing, and stores the
 * results on the target. Some ids are only looked up into locals. The back view is kept in a field
 * so unbind can remove its listener. unbind works once: it clears target first, so a second call
 * throws.
 */
package com.gallatix.ubanquan.activity.new_main.account.account_balance;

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
import com.gallatix.ubanquan.widget.status.StatusLayout;

public class NFTAccountBalanceWithdrawAuditActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already released.
     */
    public NFTAccountBalanceWithdrawAuditActivity target;

    /**
     * The back button, kept so unbind can detach its click listener.
     */
    public View view;

    @UiThread
    public NFTAccountBalanceWithdrawAuditActivity_ViewBinding(final NFTAccountBalanceWithdrawAuditActivity target, View source) {
        this.target = target;

        target.slComponentActionBarStatus = Utils.findRequiredViewAsType(source, R.id.slComponentActionBarStatus, "field 'slComponentActionBarStatus'", StatusLayout.class);
        // The description string names both the field and the onClick method and appears in the
        // failure message when the id is absent.
        View view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onClick'");
        // castView checks that the found view really is an ImageView before it is used.
        ImageView ivComponentActionBarBack = Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
        this.view = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so double taps do not call finish
        // twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
        target.tvComponentActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        // Though kept only in locals, these ids must still exist in the layout, or binding fails
        // here.
        TextView tvComponentActionBarRightTextMenu = Utils.findRequiredViewAsType(source, R.id.tvComponentActionBarRightTextMenu, "field 'tvComponentActionBarRightTextMenu'", TextView.class);
        ImageView ivComponentActionBarRightImageMenu = Utils.findRequiredViewAsType(source, R.id.ivComponentActionBarRightImageMenu, "field 'ivComponentActionBarRightImageMenu'", ImageView.class);
        ImageView withdrawAuditTvCycle = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvCycle, "field 'withdrawAuditTvCycle'", ImageView.class);
        target.withdrawAuditTvCenterCycle = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvCenterCycle, "field 'withdrawAuditTvCenterCycle'", ImageView.class);
        target.withdrawAuditTvBottomCycle = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvBottomCycle, "field 'withdrawAuditTvBottomCycle'", ImageView.class);
        TextView withdrawAuditTvInitiateTitle = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvInitiateTitle, "field 'withdrawAuditTvInitiateTitle'", TextView.class);
        target.withdrawAuditTvInitiateAlipayAccount = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvInitiateAlipayAccount, "field 'withdrawAuditTvInitiateAlipayAccount'", TextView.class);
        target.withdrawAuditTvInitiateTime = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvInitiateTime, "field 'withdrawAuditTvInitiateTime'", TextView.class);
        TextView withdrawAuditTvAuditTitle = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvAuditTitle, "field 'withdrawAuditTvAuditTitle'", TextView.class);
        TextView withdrawAuditTvAuditContent = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvAuditContent, "field 'withdrawAuditTvAuditContent'", TextView.class);
        target.withdrawAuditTvAuditTime = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvAuditTime, "field 'withdrawAuditTvAuditTime'", TextView.class);
        target.withdrawAuditTvComplete = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvComplete, "field 'withdrawAuditTvComplete'", TextView.class);

        // Fields set here are the ones showAuditDetail writes to, so each must be bound before
        // that callback runs.
        target.withdrawAudit_tvTitle = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvTitle, "field 'withdrawAudit_tvTitle'", TextView.class);
        target.withdrawAudit_tvPrice = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvPrice, "field 'withdrawAudit_tvPrice'", TextView.class);
        target.withdrawAudit_tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvCompleteTime, "field 'withdrawAudit_tvCompleteTime'", TextView.class);

        target.withdrawAudit_tvCenterCycleSmall = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvCenterCycleSmall, "field 'withdrawAudit_tvCenterCycleSmall'", ImageView.class);
        target.withdrawAudit_tvBottomCyclebig = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvBottomCyclebig, "field 'withdrawAudit_tvBottomCyclebig'", ImageView.class);

        // The two layout containers are required in the same way, even though the activity keeps
        // no field for them.
        LinearLayout withdrawAuditTvCenterCycleLayout = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvCenterCycleLayout, "field 'withdrawAuditTvCenterCycleLayout'", LinearLayout.class);
        LinearLayout withdrawAuditTvBottomCycleLayout = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvBottomCycleLayout, "field 'withdrawAuditTvBottomCycleLayout'", LinearLayout.class);

        target.withdrawAuditTvState = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvState, "field 'withdrawAuditTvState'", TextView.class);
        target.withdrawAuditTvPay = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvPay, "field 'withdrawAuditTvPay'", TextView.class);
        target.withdrawAuditTvPayAccount = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvPayAccount, "field 'withdrawAuditTvPayAccount'", TextView.class);
        target.withdrawAuditTvPayChannel = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvPayChannel, "field 'withdrawAuditTvPayChannel'", TextView.class);
        target.withdrawAuditTvPayWay = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvPayWay, "field 'withdrawAuditTvPayWay'", TextView.class);
        target.withdrawAuditTvPayTime = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvPayTime, "field 'withdrawAuditTvPayTime'", TextView.class);
        target.withdrawAuditTvPayBeneficiary = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvPayBeneficiary, "field 'withdrawAuditTvPayBeneficiary'", TextView.class);
        target.withdrawAuditTvPayAccountsReceivable = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvPayAccountsReceivable, "field 'withdrawAuditTvPayAccountsReceivable'", TextView.class);
        target.withdrawAuditTvPayBusinessNumber = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvPayBusinessNumber, "field 'withdrawAuditTvPayBusinessNumber'", TextView.class);

        // Last binding; it holds the refusal reason that showAuditDetail makes visible.
        target.withdrawAudit_tvCompleteReson = Utils.findRequiredViewAsType(source, R.id.withdrawAudit_tvCompleteReson, "field 'withdrawAudit_tvCompleteReson'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and nulls the field before clearing, which makes a repeated
        // unbind fail fast instead of writing to a released activity.
        NFTAccountBalanceWithdrawAuditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each field reference lets the views be collected together with the layout once
        // the activity is gone.
        target.slComponentActionBarStatus = null;
        target.tvComponentActionBarTitle = null;
        target.withdrawAuditTvCenterCycle = null;
        target.withdrawAuditTvBottomCycle = null;
        target.withdrawAuditTvInitiateAlipayAccount = null;
        target.withdrawAuditTvInitiateTime = null;
        target.withdrawAuditTvAuditTime = null;
        target.withdrawAuditTvComplete = null;

        target.withdrawAudit_tvTitle = null;
        target.withdrawAudit_tvPrice = null;
        target.withdrawAudit_tvCompleteTime = null;

        target.withdrawAudit_tvCenterCycleSmall = null;
        target.withdrawAudit_tvBottomCyclebig = null;

        target.withdrawAuditTvState = null;
        target.withdrawAuditTvPay = null;
        target.withdrawAuditTvPayAccount = null;
        target.withdrawAuditTvPayChannel = null;
        target.withdrawAuditTvPayWay = null;
        target.withdrawAuditTvPayTime = null;
        target.withdrawAuditTvPayBeneficiary = null;
        target.withdrawAuditTvPayAccountsReceivable = null;
        target.withdrawAuditTvPayBusinessNumber = null;
        target.withdrawAudit_tvCompleteReson = null;

        // Removing the listener releases the anonymous listener's reference to the activity; view
        // is then nulled, since the field is only needed for this step.
        view.setOnClickListener(null);
        view = null;
    }
}
