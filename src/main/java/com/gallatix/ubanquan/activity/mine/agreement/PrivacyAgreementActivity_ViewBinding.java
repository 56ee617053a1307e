/*
 * Connects PrivacyAgreementActivity's annotated fields and click handler to views found under a
 * source view. The constructor looks up each required view and stores it on the activity. For the
 * back button and the title, it also keeps the view in a field of its own and attaches a debounced
 * listener that forwards to onViewClicked. unbind clears the activity's references and those
 * listeners, and may run only once.
 */
package com.gallatix.ubanquan.activity.mine.agreement;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnicae.hyg.R;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
	public PrivacyAgreementActivity target;

	/**
	 * These hold the two clickable views, so unbind can still remove their listeners after target
	 * has been cleared.
	 */
	public View view2131362988;
	public View view2131363746;

	@UiThread
	public PrivacyAgreementActivity_ViewBinding(final PrivacyAgreementActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout has no view with this id, and the description
		// string names the field and method in that error.
		view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onViewClicked'");
		target.ivComponentActionBarBack = Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
		view2131362988 = view;
		// DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
		// thread, so a quick double tap calls onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle' and method 'onViewClicked'");
		target.tvComponentActionBarTitle = Utils.castView(view, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
		view2131363746 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views that have no click handler are only looked up and cast to their type.
		target.userAgreementPb = Utils.findRequiredViewAsType(source, R.id.userAgreementPb, "field 'userAgreementPb'", ProgressBar.class);
		target.userAgreementWv = Utils.findRequiredViewAsType(source, R.id.userAgreementWv, "field 'userAgreementWv'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PrivacyAgreementActivity target = this.target;
		// Because target is set to null before anything else, a second unbind fails here with
		// IllegalStateException instead of repeating the work.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvComponentActionBarTitle = null;
		target.userAgreementPb = null;
		target.userAgreementWv = null;

		// Each listener keeps the activity through the captured target, so removing the listeners
		// stops these views from referring to it.
		view2131362988.setOnClickListener(null);
		view2131362988 = null;
		view2131363746.setOnClickListener(null);
		view2131363746 = null;
	}
}
