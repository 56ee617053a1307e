/*
 * Binds NormalWebPageActivity's view fields and click handling to a layout. The constructor finds
 * each required view, casts it to the field's type, and attaches debounced listeners that forward
 * back and title clicks to onViewClicked. Those two views are remembered so that unbind can remove
 * their listeners. unbind clears the activity reference first, which makes any second call throw
 * IllegalStateException.
 */
package com.gallatix.ubanquan.activity.new_main.detail_topage;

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

public class NormalWebPageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, set to null by unbind to record that the binding was released.
     */
    public NormalWebPageActivity target;

    /**
     * The clickable views are stored so unbind can strip their listeners directly.
     */
    public View backView;
    public View titleView;

    @UiThread
    public NormalWebPageActivity_ViewBinding(final NormalWebPageActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView fail with the quoted field and method description,
        // so a mismatched layout fails while binding.
        view = Utils.findRequiredView(source, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack' and method 'onViewClicked'");
        // castView fails the same way if the found view is not an ImageView.
        target.ivComponentActionBarBack = Utils.castView(view, R.id.ivComponentActionBarBack, "field 'ivComponentActionBarBack'", ImageView.class);
        backView = view;
        // Debouncing ignores a click that comes before the previous one was handled, so rapid taps
        // on back trigger a single goBack or finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle' and method 'onViewClicked'");
        target.tvComponentActionBarTitle = Utils.castView(view, R.id.tvComponentActionBarTitle, "field 'tvComponentActionBarTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The progress bar and WebView are only assigned, since they take no clicks and nothing
        // here needs to hold them.
        target.userAgreementPb = Utils.findRequiredViewAsType(source, R.id.userAgreementPb, "field 'userAgreementPb'", ProgressBar.class);
        target.userAgreementWv = Utils.findRequiredViewAsType(source, R.id.userAgreementWv, "field 'userAgreementWv'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NormalWebPageActivity target = this.target;
        // Clearing target up front makes unbind single-use, because a later call sees null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComponentActionBarTitle = null;
        target.userAgreementPb = null;
        target.userAgreementWv = null;

        // Detaching the listeners keeps the views from reaching the activity after the binding is
        // released.
        backView.setOnClickListener(null);
        backView = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
